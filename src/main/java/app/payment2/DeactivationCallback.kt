package app.payment2

/** The deactivation dialog was closed: the card list's activity ends. */
class DeactivationCallback(private val fragment: CardListFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
