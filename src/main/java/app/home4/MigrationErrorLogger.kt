package app.home4

import kotlin.jvm.internal.Lambda
import logging.Logger

/**
 * Logs the error message with its throwable; the error is not rethrown
 */
object MigrationErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) { Logger.instance.error("error: ${e.message}", e) }
}
