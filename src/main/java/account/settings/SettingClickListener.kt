/*
 * Handles the withdraw dialog's buttons: action 0 only closes the dialog, and any other action
 * also logs out.
 */
package account.settings

import android.view.View
import app.config.Signal
import io.reactivex.rxjava3.kotlin.addTo

class SettingClickListener(private val fragment: WithdrawDialogFragment,
                                private val clickAction: Int) : View.OnClickListener {

    companion object {
        const val CLOSE_BUTTON_ID = 0
    }

    override fun onClick(v: View) {
        when (clickAction) {
            CLOSE_BUTTON_ID -> {
                fragment.dismiss()
            }
            else -> {
                // onErrorComplete keeps a failed logout from reaching subscribe as an error; the
                // subscription lives in the view model's disposables.
                fragment.viewModel.paymentDataManager.logout()
                        .subscribeOn(fragment.viewModel.subscribeOnScheduler)
                        .observeOn(fragment.viewModel.observeOnScheduler).onErrorComplete()
                        .subscribe { fragment.viewModel.finishSignal.onNext(Signal) }
                        .addTo(fragment.viewModel.disposables)
                // Dismisses at once, without waiting for logout.
                fragment.dismiss()
            }
        }
    }
}
