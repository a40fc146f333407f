package app.payment2

import payment.MigrationCard

/** Keeps the cards on file on the view model. */
class MigrationListHandler(private val viewModel: CardListViewModel) : (List<MigrationCard>) -> Unit {
    override fun invoke(list: List<MigrationCard>) {
        viewModel.setMigrationCards(list)
    }
}
