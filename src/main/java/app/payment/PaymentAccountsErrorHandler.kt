/*
 * Error callback for fetching payment accounts. It logs the failure and passes it to errorSubject
 * unless its code is 401. It publishes an empty AccountResult unless the code is 404 for a
 * registered user. Exceptions without a code count as 0, so both steps happen.
 */
package app.payment

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import kotlin.jvm.internal.Lambda
import payment.AccountResult

class PaymentAccountsErrorHandler(
    val paymentDataManager: PaymentDataManager
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        input as Throwable
        timber.log.Timber.w("PaymentDataManager::ERROR :: fetchPaymentAccounts :$input")
        val code =
            if (input is ApiException) input.code
            else if (input is SpaException) input.code
            else 0
        with(paymentDataManager) {
            if (code != 401) {
                errorSubject.onNext(input)
            }
            if (code != 404 || !isRegistered()) {
                accountSubject.onNext(AccountResult(null, null, null))
            }
        }
    }
}
