package app.order.status

import app.account.presenter.ErrorInfo
import app.account.presenter.ErrorMapper
import app.config.InstanceHolder

/**
 * The throwable itself is never forwarded; errorRelay receives only InstanceHolder as a signal.
 */
internal class TokenErrorHandler(private val viewModel: OrderStatusViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // An expired token switches the loading state back on; any other error is reported.
        when (ErrorMapper.mapError(p1, ErrorInfo.ConnectionState.DEFAULT)) {
            ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED -> viewModel.loading.set(true)
            else -> viewModel.errorRelay.onNext(InstanceHolder)
        }
    }
}
