/*
 * Logs the throwable and its message through Logger.e and returns, so the error goes no further.
 */
package app.productlist2

import logging.Logger
import kotlin.jvm.internal.Lambda

object LogErrorHandler: Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("This should never happen!! error: ${error.message}", error)
    }
}
