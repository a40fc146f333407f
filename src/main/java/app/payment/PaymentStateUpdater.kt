/*
 * Sets the manager's paymentAccountState from the remote config, using a fixed default
 * PayRemoteConfigEntity when the input is null.
 */
package app.payment

import kotlin.jvm.internal.Lambda
import payment.PayRemoteConfigEntity

class PaymentStateUpdater(val paymentDataManager: PaymentDataManager) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        paymentDataManager.paymentAccountState =
            input as PayRemoteConfigEntity? ?: PayRemoteConfigEntity(null, false, true, true)
    }
}
