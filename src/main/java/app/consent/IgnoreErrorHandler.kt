/*
 * Error callback that accepts any Throwable and silently discards it.
 */
package app.consent

object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
