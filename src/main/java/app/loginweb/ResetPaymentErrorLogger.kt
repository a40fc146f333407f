package app.loginweb

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import wx.a_2

object ResetPaymentErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Logs a fixed message; the throwable's own details are not included.
        a_2.a.c("reset local payment data error")
    }
}
