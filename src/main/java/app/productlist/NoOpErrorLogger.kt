/*
 * Receives a Throwable and drops it without doing anything.
 */
package app.productlist

private object NoOpErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
