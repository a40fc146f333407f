/*
 * Logs a failed attempt to register a bank account with the backend, at error level.
 */
package bankinput

import logging.Logger
import kotlin.Unit

internal object RegisterErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e("RegisterBankAccount to BFF error : $p1")
    }
}
