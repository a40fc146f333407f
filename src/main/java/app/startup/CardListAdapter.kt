package app.startup

import app.account.presenter.ErrorInfo
import logging.Logger

/**
 * Reports a remote config error: it is logged and handed to the presenter's error state.
 */
class CardListAdapter(private val presenter: StartupPresenter) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Logger.sink.errorWith("remote config: ${error.message}", error)
        presenter.handleFailure(ErrorInfo(error))
    }
}
