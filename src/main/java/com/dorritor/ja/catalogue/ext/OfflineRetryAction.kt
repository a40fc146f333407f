/*
 * A function object that acts only when the stored network state is offline: it then runs the
 * retry action and dismisses the snackbar. For any other state it does nothing.
 */
package com.dorritor.ja.catalogue.ext

import com.google.android.material.snackbar.Snackbar
import app.account.presenter.ErrorInfo
import app.account.presenter.NetworkState

class OfflineRetryAction(
    private val errorData: NetworkState,
    private val retryAction: () -> Unit,
    private val snackbar: Snackbar
) : () -> Unit {
    override fun invoke() {
        if (errorData.connectionState == ErrorInfo.ConnectionState.OFFLINE) {
            retryAction()
            snackbar.dismiss()
        }
    }
}
