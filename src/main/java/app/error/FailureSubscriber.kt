/*
 * Side effect for the error chain: it keeps each ErrorInfo on the view model for retry and logs
 * its throwable.
 */
package app.error

import app.account.presenter.ErrorInfo
import timber.log.Timber

internal class FailureSubscriber(private val viewModel: BaseErrorViewModel) : (ErrorInfo) -> Unit {

    override fun invoke(p1: ErrorInfo) {
        viewModel.failure = p1
        Timber.e(p1.throwable)
    }
}
