package provision

/** A linked d払い account; [checked] is its selection state in the card list. */
data class DPayItem(
    override val accountIdentifier: String?,
    override val label: String?
) : Account2() {
    override val attribute: AccountAttribute get() = AccountAttribute.D_PAY

    var checked: Boolean = false
}
