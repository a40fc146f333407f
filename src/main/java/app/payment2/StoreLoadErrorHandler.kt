package app.payment2

import app.ui.button.ErrorDialogState

/** Loading the pay status failed: the list shows the error, with a retry that loads the cards. */
class StoreLoadErrorHandler(private val viewModel: CardListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "CardList pay status load failed")
        viewModel.showError(ErrorDialogState(true, viewModel.errorMessageFor(error), null, RetryFetchCallback(viewModel)))
    }
}
