/*
 * Handles a Throwable by ignoring it and returning Unit.
 */
package app.productlist

private object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
