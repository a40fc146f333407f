/*
 * Logs any throwable at error level, its message prefixed with "error: ".
 */
package app.home4

import logging.Logger

object ErrorLogger : (Throwable) -> Unit {
     override fun invoke(error: Throwable) {
            Logger.error("error: " + error.message, error)
        }
}
