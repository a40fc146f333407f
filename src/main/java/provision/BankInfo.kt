package provision

/**
 * A bank that an account can be registered with (BankPay): its code and names, the page of its
 * terms of use, and whether it is one of the banks listed first ([selected]).
 */
data class BankInfo(
    val bankCode: String,
    val bankName: String,
    val bankNameKana: String,
    val termsUrl: String,
    val selected: Selection
) {
    /** Whether the bank is listed in the first group of the bank list. */
    data class Selection(val value: Boolean)
}
