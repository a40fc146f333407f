package app.payment2

import app.config.Signal

/** The migration check answered: when cards on file can be moved, the list shows them. */
class MigrationCheckHandler(private val viewModel: CardListViewModel) : (Boolean) -> Unit {
    override fun invoke(eligible: Boolean) {
        if (eligible) viewModel.showMigrationCardList.onNext(Signal)
    }
}
