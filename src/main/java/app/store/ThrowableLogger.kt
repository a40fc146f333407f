/*
 * Logs any throwable through Logger, prefixing its message with "error:".
 */
package app.store

import logging.Logger

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logException("error: ${error.message}", error)
    }
}
