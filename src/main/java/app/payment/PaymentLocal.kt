package app.payment

import android.content.SharedPreferences
import provision.ProvisionState

/**
 * The payment state kept on the device, in the "uqpay" preferences that AppServiceProvider assigns
 * to the one process-wide instance.
 */
class PaymentLocal {

    lateinit var preferences: SharedPreferences

    val sharedPreferences: SharedPreferences
        get() = preferences

    /**
     * SMS code requests left today; the count starts at 5 and SmsAuthViewModel lowers it.
     */
    fun getRemainingAttempts(): Int = preferences.getInt("sms_authentication_remaining_count", 5)

    /**
     * The stored pay status text, one of ProvisionState's texts; unregistered when none is stored.
     */
    fun getPayStatus(): String =
        preferences.getString("pay_status", ProvisionState.UNREGISTERED.text) ?: ProvisionState.UNREGISTERED.text

    fun hasEnabledPay(): Boolean = ProvisionState.fromText(getPayStatus()).isEnabled()

    /**
     * True while a device withdrawal has been asked for and not yet carried out.
     */
    fun hasPendingWithdrawal(): Boolean = preferences.getBoolean("pending_withdrawal", false)

    fun getPaymentSettings(): PaymentSettings = PaymentSettings(preferences)

    /**
     * The user's payment choices stored with the payment state.
     */
    class PaymentSettings(private val preferences: SharedPreferences) {
        /**
         * The id of the account chosen as default ("designated_id"); empty when none is chosen.
         */
        fun getDefaultPaymentMethodId(): String = preferences.getString("designated_id", "") ?: ""
    }

    companion object {
        var instance: PaymentLocal? = null
    }
}
