package app.home2

import io.reactivex.rxjava3.core.Single

interface UpdateDialogGate {
    /**
     * Emits whether the update dialog should show for requiredVersion.
     */
    fun observeDialogEnabled(requiredVersion: Int): Single<Boolean>
    fun refreshLastCheck()

    /**
     * The update flow was shown to the user: the dialog's last check is now.
     */
    fun onUpdateFlowStarted() = refreshLastCheck()
}
