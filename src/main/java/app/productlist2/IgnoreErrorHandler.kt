/*
 * Maps any error to EmptySource, so the error itself is dropped.
 */
package app.productlist2

import reactive.EmptySource

object IgnoreErrorHandler : (Throwable) -> EmptySource {
    override fun invoke(p1: Throwable) = EmptySource
}
