/*
 * Wraps a string in a Single so flatMap can chain it.
 */
package cart

import io.reactivex.rxjava3.core.Single

object ToSingleMapper : Function1<String, Single<String>> {
    override operator fun invoke(value: String): Single<String> = Single.just(value)
}
