/*
 * Logs a throwable as an error, with "error: " before its message.
 */
package app.home4

import kotlin.jvm.internal.Lambda
import logging.Logger

object MembershipErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) { Logger.instance.error("error: ${e.message}", e) }
}
