/*
 * An error callback that drops every Throwable without logging it.
 */
package app.home4

object NoOpErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(p1: Throwable) = Unit
}
