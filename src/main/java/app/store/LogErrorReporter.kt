/*
 * A Throwable without a message is logged as "error: null", with the Throwable itself attached.
 */
package app.store

import logging.Logger
import kotlin.jvm.functions.Function1

object LogErrorReporter : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        Logger.error("error: ${it.message}", it)
    }
}
