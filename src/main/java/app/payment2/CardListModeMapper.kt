package app.payment2

/**
 * Works out the card list's mode from the user status and the accounts, and copies the member's
 * levels to the view model (they decide whether payment is restricted): no linked account gives
 * the login prompt, a disabled or blocked pay status the paused notice, no account the register
 * guide, and otherwise the cards.
 */
class CardListModeMapper(private val viewModel: CardListViewModel) : (Pair<UserStatus, AccountData>) -> CardListMode {
    override fun invoke(input: Pair<UserStatus, AccountData>): CardListMode {
        val (status, accountData) = input
        viewModel.memberLevel.set(status.memberLevel)
        viewModel.identityLevel.set(status.identityLevel)
        viewModel.isIdentityVerified.set(status.identityVerified)
        return when {
            !status.isLoggedIn -> CardListMode.MODE_LOGIN
            status.payStatus.isDisabled() || status.payStatus.isBlocked() -> CardListMode.MODE_PAYMENT_FEATURE_DISABLE
            accountData.accounts.isEmpty() -> CardListMode.MODE_REGISTER
            else -> CardListMode.MODE_NORMAL
        }
    }
}
