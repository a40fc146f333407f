/*
 * Shows a network error snackbar with a retry action on the dialog. When the state is OFFLINE it
 * swaps in the no-connection string, and otherwise it keeps the incoming message.
 */
package app.search.filter

import app.account.presenter.ErrorInfo
import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.kr.catalogue.R

class SnackbarNetworkObserver(private val owner: SearchFilterDialogFragment):(Any?)->Unit{
    override fun invoke(p1: Any?) {
        val state: NetworkState = p1 as NetworkState
        // The copy leaves the received state unchanged; only the copy carries the swapped message.
        val updateState=state.copy(
            message=if(state.connectionState==ErrorInfo.ConnectionState.OFFLINE) {
                R.string.text_no_internet_connection
            }
            else{
                state.message
            }
        )
        owner.showErrorWithRetry(
            state = updateState,
            snackbarView = owner.binding.snackbarView,
            retryTarget = owner.searchFilterViewModel,
            networkStateObserver = owner.networkStateObserver
        )
    }
}
