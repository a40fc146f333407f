/*
 * Connects a flexible in-app update view model to the screen for as long as the owning lifecycle
 * is started. In onStart it subscribes, on the main thread, to three relays. Update info starts
 * the update flow. A finished download shows an install snackbar. An active download shows a
 * progress snackbar. The snackbars and both callbacks are assigned from outside and may be null,
 * in which case the matching step is skipped. All subscriptions share one CompositeDisposable that
 * onStop clears, so each start subscribes afresh.
 */
package com.dorritor.ja.catalogue.view.mobile.product

import android.app.Activity
import analytics.AnalyticsTracker2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class FlexibleUpdateHelper(
    val flexibleUpdateViewModel: FlexibleUpdateViewModel,
    val firebaseAnalyticsManager: AnalyticsTracker2,
) : DefaultLifecycleObserver {
    /**
     * Cleared rather than disposed in onStop, so the same container can accept new subscriptions
     * on the next onStart.
     */
    val disposables = CompositeDisposable()

    var progressSnackbar: Snackbar? = null

    var downloadCompleteSnackbar: Snackbar? = null

    var onDownloaded: (() -> Unit)? = null

    var onErrorCallback: ((Throwable) -> Unit)? = null

    /**
     * Only logs analytics. For request code 1, RESULT_OK logs "update" and RESULT_CANCELED logs
     * "cancel". Any other code or result is ignored.
     */
    fun onUpdateResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 1) {
            when (resultCode) {
                Activity.RESULT_OK -> firebaseAnalyticsManager.logCategoryUaEvent("update_dialog", "click_button", "update")
                Activity.RESULT_CANCELED -> firebaseAnalyticsManager.logCategoryUaEvent("update_dialog", "click_button", "cancel")
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every start; Lifecycle ignores an observer that is already registered, so
        // repeated starts do not stack duplicates.
        owner.lifecycle.addObserver(flexibleUpdateViewModel)

        // onDownloaded runs for every emission, even when the screen is not resumed. The update is
        // only started when the owner is at least RESUMED and is an Activity. onUpdateFlowStarted
        // is called whenever the owner is resumed, even if the cast fails.
        flexibleUpdateViewModel.updateInfoRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { updateModel ->
                    onDownloaded?.invoke()
                    val appUpdateManager = updateModel.appUpdateManager
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        firebaseAnalyticsManager.logCategoryUaEvent(
                            category = "update_dialog",
                            action = "display_dialog",
                            label = "apk_download_complete_snackbar",
                        )
                        (owner as? Activity)?.let { appUpdateManager.startUpdate(updateModel.appUpdateInfo, it) }
                        flexibleUpdateViewModel.updateUseCase.onUpdateFlowStarted()
                    }
                },
                onError = { onErrorCallback?.invoke(it) },
                onComplete = {}
            ).addTo(disposables)

        // Offer to install once the update has finished downloading
        flexibleUpdateViewModel.downloadedRelay.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // Comparing with true means that false and null emissions both do nothing.
            if (it == true) {
                firebaseAnalyticsManager.logCategoryUaEvent(
                    category = "update_dialog",
                    action = "display_dialog",
                    label = "apk_download_complete_snackbar",
                )
                downloadCompleteSnackbar?.let {
                    // The action is set again on each true emission, replacing any previous one.
                    // Tapping it calls continueUpdate on the view model.
                    it.setAction(it.context.getText(R.string.text_app_update_snackbar_button)) { flexibleUpdateViewModel.continueUpdate() }
                    it.show()
                }
            }
        }.addTo(disposables)

        flexibleUpdateViewModel.downloadingRelay.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A null value is treated as false. A false value does not hide a snackbar that is
                // already showing.
                if (it ?: false) progressSnackbar?.show()
            }.addTo(disposables)
    }

    override fun onStop(owner: LifecycleOwner) {
        disposables.clear()
        super.onStop(owner)
    }
}
