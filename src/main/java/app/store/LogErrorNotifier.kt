/*
 * Logs each received Throwable at error level, prefixing its message with "error: ".
 */
package app.store

import logging.Logger
import kotlin.jvm.functions.Function1

object LogErrorNotifier : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        Logger.error("error: ${it.message}", it)
    }
}
