package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import logging.Logger

/**
 * Logs a failure to show the pay completion bottom sheet.
 */
object PayCompletionErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // Only this fixed message is written; the throwable is not passed to the logger.
        Logger.tag("STOREPAY")
        Logger.logMessage("showPayCompletionBottomSheet error")
    }
}
