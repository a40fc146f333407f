/*
 * Gson model for a registered bank account, holding its registration code, account number, bank
 * and branch codes, account type and holder, each nullable.
 */
package payment

import com.google.gson.annotations.SerializedName

data class RegisteredBankAccountInformation(
    @SerializedName("registeredBankAccountCode") val registeredBankAccountCode: String?,
    @SerializedName("accountNo") val accountNo: String?,
    @SerializedName("bankCode") val bankCode: String?,
    @SerializedName("branchCode") val branchCode: String?,
    @SerializedName("accountType") val accountType: String?,
    @SerializedName("accountHolder") val accountHolder: String?
)
