/*
 * Logs a Throwable's message at error level, passing the Throwable too.
 */
package app.home4

import logging.Logger

object ErrorLogger2 : (Throwable) -> Unit {
    override operator fun invoke(p1: Throwable) {
        Logger.e("This should never happen!! error: ${p1.message}", p1)
    }
}
