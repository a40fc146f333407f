package payment

import aj.b_2

/**
 * No defaults; every field is nullable and must be passed explicitly.
 */
data class RegisteredBankAccountInformation(
    @b_2("registeredBankAccountCode") val registeredBankAccountCode: String?,
    @b_2("accountNo") val accountNo: String?,
    @b_2("bankCode") val bankCode: String?,
    @b_2("branchCode") val branchCode: String?,
    @b_2("accountType") val accountType: String?,
    @b_2("accountHolder") val accountHolder: String?
)
