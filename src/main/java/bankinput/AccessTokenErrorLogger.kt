/*
 * Logs any failure from the access-token stream at debug level and does nothing else.
 */
package bankinput

import logging.Logger
import kotlin.Unit

internal object AccessTokenErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.d("getAccessTokenStream  error : $p1")
    }
}
