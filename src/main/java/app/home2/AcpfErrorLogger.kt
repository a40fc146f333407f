/*
 * Logs any Throwable with its message under an "ACPF error" prefix.
 */
package app.home2

import logging.Logger

object AcpfErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.logError("ACPF error: ${error.message}", error)
    }
}
