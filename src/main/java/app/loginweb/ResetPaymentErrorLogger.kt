/*
 * Logs a fixed error message through Timber when resetting payment data fails. The throwable
 * itself is not logged.
 */
package app.loginweb

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

object ResetPaymentErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e("reset local payment data error")
    }
}
