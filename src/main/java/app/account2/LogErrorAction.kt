/*
 * Hands Logger.e the throwable and its message prefixed with "error: ".
 */
package app.account2

import logging.Logger

internal object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e("error: ${it.message}", it)
    }
}
