/*
 * Wraps the member extension toErrorData as a plain function, so the error chain can pass it to
 * map.
 */
package app.error

import app.account.presenter.ErrorInfo
import app.account.presenter.NetworkState

internal class ErrorDataMapper(private val viewModel: BaseErrorViewModel) : (ErrorInfo) -> NetworkState {

    override fun invoke(p1: ErrorInfo): NetworkState {
        return with(viewModel) { p1.toErrorData() }
    }
}
