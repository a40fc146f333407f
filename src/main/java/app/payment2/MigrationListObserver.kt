package app.payment2

import payment.MigrationCard

/** Shows the cards on file in the list's migration section, one cell each. */
class MigrationListObserver(private val fragment: CardListFragment) : (List<MigrationCard>) -> Unit {
    override fun invoke(list: List<MigrationCard>) {
        fragment.showMigrationCards(list)
    }
}
