package com.dorritor.ja.catalogue.ext

import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar

internal class ErrorSnackbarCallback(
    private val state: LifecycleObserverWithNetworkState,
    private val lifecycle: Lifecycle,
    private val onDismiss: () -> Unit
) : Snackbar.Callback() {

    /**
     * This method gets called when the Snackbar is dismissed.
     * @param transientBottomBar The dismissed [Snackbar].
     * @param event The dismiss event of the [Snackbar].
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Runs on every dismissal, so neither the observer nor its subscriptions outlive the
        // snackbar.
        lifecycle.removeObserver(state)
        state.disposables.dispose()

        // A dismissal caused by another snackbar being shown skips onDismiss.
        if (event != Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE) {
            onDismiss()
        }
    }
}
