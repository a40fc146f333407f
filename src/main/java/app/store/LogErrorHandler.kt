/*
 * Logs each Throwable it receives as an error, with "error: " before its message.
 */
package app.store

import logging.Logger
import kotlin.jvm.functions.Function1

object LogErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        Logger.error("error: ${it.message}", it)
    }
}
