package payment

import android.content.Context
import android.content.SharedPreferences
import app.payment.PaymentLocal
import org.robolectric.RuntimeEnvironment

/**
 * The pay preferences ("uqpay") that the app's PaymentLocal holds. PaymentLocal.instance is one per
 * process, as the app component makes it (it keeps the first test application's preferences), so
 * the tests read and write them through it and empty them before each test.
 */
internal fun payPreferences(): SharedPreferences {
    val local = PaymentLocal.instance ?: PaymentLocal().also {
        it.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("uqpay", Context.MODE_PRIVATE)
        PaymentLocal.instance = it
    }
    return local.sharedPreferences
}
