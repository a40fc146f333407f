/*
 * Emits the first number as an Int when zero or more, otherwise the second: (-1, 2) emits 2.
 */
package app.home2

import io.reactivex.rxjava3.core.Observable

object PreferNonNegative : Function1<Pair<Number, Number>, Observable<Int>> {

    override fun invoke(value: Pair<Number, Number>): Observable<Int> {
        val (first, second) = value
        val one = first.toInt()
        val two = second.toInt()
        return if (one >= 0) Observable.just(one)
        else Observable.just(two)
    }
}
