/*
 * Each received state is copied rather than changed, and only its message is replaced when
 * connectionState is OFFLINE. The copy goes to showErrorWithRetry together with the fragment's
 * snackbar view, view model and networkStateObserver.
 */
package app.search.filter

import app.account.presenter.ErrorInfo.ConnectionState
import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.kr.catalogue.R
import kotlin.jvm.internal.Lambda

/** Shows network errors in the snackbar, with the no-connection message while offline. */
class OfflineSnackbarObserver(private val fragment: SingleFilterFragment) : Lambda<Unit>(1), (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        val stateInfo = state.copy(
            message = when (state.connectionState) {
                ConnectionState.OFFLINE -> R.string.text_no_internet_connection
                else -> state.message
            }
        )
        fragment.showErrorWithRetry(stateInfo, fragment.binding.snackbarView, fragment.searchFilterViewModel, fragment.networkStateObserver)
    }
}
