/*
 * Logs an error's message, with the throwable, at error level.
 */
package app.startup

import logging.Logger

object ErrorMessageLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.sink.errorWith("error: ${error.message}", error)
    }
}
