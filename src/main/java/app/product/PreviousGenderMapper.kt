/*
 * Maps a position to the one before it, so 3 becomes 2, while 0 and negatives pass through
 * unchanged.
 */
package app.product

import io.reactivex.rxjava3.core.Observable

internal object PreviousGenderMapper : (Int) -> Observable<Int> {
    override fun invoke(position: Int): Observable<Int> {
        val actualPosition = if (position > 0) position - 1 else position
        return Observable.just(actualPosition)
    }
}
