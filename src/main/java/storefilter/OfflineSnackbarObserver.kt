/*
 * Reacts to network state, acting only on OFFLINE and ignoring every other state. It copies the
 * state with the no-connection message, then passes it to showErrorWithRetry together with the
 * snackbar view, the view model and the dialog's network observer.
 */
package storefilter

import app.account.presenter.ErrorInfo
import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.kr.catalogue.R

internal class OfflineSnackbarObserver(private val owner: StoreListFilterDialog) : (NetworkState) -> Unit {

    override fun invoke(it: NetworkState) {
        if (it.connectionState == ErrorInfo.ConnectionState.OFFLINE) {
            val error = NetworkState.withMessage(it, R.string.text_no_internet_connection)
            owner.showErrorWithRetry(error, owner.binding.snackbarView, owner.viewModel, owner.networkStateObserver)
        }
    }

}
