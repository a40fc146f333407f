/*
 * Calls fetchPaymentAccounts on the manager when invoked and returns its result.
 */
package app.payment

import kotlin.jvm.internal.Lambda

class PaymentDataManagerSupplier(val paymentDataManager: PaymentDataManager) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return paymentDataManager.fetchPaymentAccounts()
    }
}
