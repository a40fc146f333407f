package payment

import aj.b_2

/**
 * Each list is nullable; treat null separately from an empty list.
 */
data class AccountResult(
        @b_2("bankAccounts") val bankAccounts: List<BankAccount>?,
        @b_2("creditCards") val creditCards: List<CreditCard>?,
        @b_2("dPay") val dPay: List<DPayAccount>?
)
