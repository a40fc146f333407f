/*
 * Logs a throwable at error level, marked as a case that should never occur.
 */
package app.home4

import logging.Logger

object UnexpectedErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("This should never happen!! error: " + error.message, error)
    }
}
