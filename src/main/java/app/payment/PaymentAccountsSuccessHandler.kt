/*
 * Success callback for fetching payment accounts. It finds the account whose id matches the one
 * saved under designated_id. That account is saved as the default card and sent to
 * defaultCardMethodSubject. The account lists are published on accountSubject last, so the default
 * is updated before the lists go out.
 */
package app.payment

import provision.MigrationInfo
import com.quamenix.data.common.entity.SPAResponseT
import kotlin.jvm.internal.Lambda
import payment.AccountResult
import payment.BankAccount as Bank
import payment.CreditCard as Creditcard
import payment.DPayAccount as Dpay

class PaymentAccountsSuccessHandler(
    val paymentDataManager: PaymentDataManager
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        input as SPAResponseT<AccountResult>
        timber.log.Timber.d("PaymentDataManager::SUCCESS::fetchPaymentAccounts")
        val data = input.result
        with(paymentDataManager) {
            val default = local.sharedPreferences.getString("designated_id", "")

            val newList = AccountResult(
                data?.bankAccounts,
                data?.creditCards,
                data?.dPay
            )

            timber.log.Timber.d("PaymentDataManager::default: $default, list : $newList")

            // firstOrNull takes the first account of each kind whose id equals the saved one; a
            // null list gives null.
            val defaultBank: Bank? = data?.bankAccounts?.firstOrNull { it.id == default }
            val defaultCreditCard: Creditcard? =
                data?.creditCards?.firstOrNull { it.id == default }
            val defaultDpay: Dpay? = data?.dPay?.firstOrNull { it.id == default }

            var defaultPayment: MigrationInfo? = null

            // A later match overrides an earlier one: d払い before credit card before bank.
            if (defaultBank != null) {
                // A null id or display name is stored as an empty string.
                defaultPayment = MigrationInfo(defaultBank.id ?: "", "UQPAY_BANK", defaultBank.displayName ?: "")
            }

            if (defaultCreditCard != null) {
                defaultPayment = MigrationInfo(defaultCreditCard.id ?: "", "UQPAY_CREDIT_CARD", defaultCreditCard.displayName ?: "")
            }

            if (defaultDpay != null) {
                defaultPayment = MigrationInfo(defaultDpay.id ?: "", "UQPAY_D_PAY", defaultDpay.displayName ?: "")
            }

            timber.log.Timber.d("PaymentDataManager::defaultPayment : $defaultPayment")

            // The chosen default is saved as Gson JSON under default_card and then published.
            if (defaultPayment != null) {
                val json = com.google.gson.Gson().toJson(defaultPayment)
                timber.log.Timber.d("putDefaultCard : $json")
                local.sharedPreferences.edit().putString("default_card", json).apply()
                defaultCardMethodSubject.onNext(defaultPayment)
            } else {
                // With no match, the saved default is dropped and an all-empty MigrationInfo is
                // published, so subscribers still receive a value.
                timber.log.Timber.d("removeDefaultCard")
                local.sharedPreferences.edit().remove("default_card").apply()
                defaultCardMethodSubject.onNext(MigrationInfo("", "", ""))
            }

            accountSubject.onNext(newList)
        }
    }
}
