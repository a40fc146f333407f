/*
 * Writes each Throwable to the error log as "error: " plus its message.
 */
package app.store

import logging.Logger
import kotlin.jvm.functions.Function1

object LogErrorSink : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        Logger.error("error: ${it.message}", it)
    }
}
