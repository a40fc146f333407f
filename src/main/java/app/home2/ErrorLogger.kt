/*
 * A shared handler that passes any throwable unchanged to Logger.logError.
 */
package app.home2

import logging.Logger

object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.logError(it)
    }
}
