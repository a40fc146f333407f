/*
 * Takes a Throwable and logs it as an error with a fixed logout message, passing the throwable to
 * the logger.
 */
package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import logging.Logger

/**
 * Logs an error raised during logout.
 */
object LogoutErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Logger.logError("Error occurred during logout", t)
    }
}
