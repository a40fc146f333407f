/*
 * Gson model listing a customer's bank accounts, credit cards and dPay accounts, and any list may
 * be absent.
 */
package payment

import com.google.gson.annotations.SerializedName

data class AccountResult(
        @SerializedName("bankAccounts") val bankAccounts: List<BankAccount>?,
        @SerializedName("creditCards") val creditCards: List<CreditCard>?,
        @SerializedName("dPay") val dPay: List<DPayAccount>?
)
