package app.home4

import kotlin.jvm.internal.Lambda

/**
 * Error callback that does nothing, so the failure leaves no log entry
 */
object IgnoreErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
    // Errors are deliberately ignored here
    override fun invoke(e: Throwable) { }
}
