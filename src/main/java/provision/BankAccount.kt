package provision

/** A registered bank account: the bank's name and the account's display name. */
data class BankAccount(
    override val accountIdentifier: String?,
    val bankName: String?,
    override val label: String?
) : Account2() {
    override val attribute: AccountAttribute get() = AccountAttribute.BANK_ACCOUNT
}
