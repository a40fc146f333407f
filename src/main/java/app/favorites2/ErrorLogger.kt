/*
 * Logs any throwable at error level, message prefixed "error: ".
 */
package app.favorites2

import logging.Logger

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("error: ${error.message}", error)
    }
}
