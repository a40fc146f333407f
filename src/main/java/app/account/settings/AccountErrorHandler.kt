/*
 * Turns a Throwable into an error event for the account settings presenter, with DEFAULT as the
 * mapping fallback type and a non-forced account refresh as its attached action.
 */
package app.account.settings

import app.account.presenter.ErrorInfo as ErrorEvent
import app.account.presenter.ErrorMapper
import kotlin.Unit

class AccountErrorHandler(private val presenter: AccountSettingsPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val errorType = ErrorMapper.toErrorType(error, ErrorEvent.ErrorType.DEFAULT)
        presenter.handleFailure(
            ErrorEvent(
                error, errorType,
                RefreshAccountAction(presenter),
                ErrorEvent.ResolutionType.UNDEFINED
            )
        )
    }
}
