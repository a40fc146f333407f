/*
 * Tracks Google Play in-app updates and turns them into relay events for the home screen. On
 * start, it asks the AppUpdateManager for update info, which arrives on the main thread in
 * onSuccess. When a flexible update is allowed, onSuccess starts a zipped Rx flow whose result
 * goes to FlexibleUpdateEnabledHandler. On resume, the view model registers itself for
 * install-state changes, which push into downloadingRelay and downloadedRelay. onCleared disposes
 * the pending flows and unregisters the listener.
 */
package com.dorritor.ja.catalogue.screen.home

import com.google.android.play.core.appupdate.AppUpdateManager as b_2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor as b0_2
import com.google.android.play.core.install.InstallState
import app.catalogue.content.FlexibleUpdateModel
import app.home2.FlexibleUpdateEnabledHandler
import app.home2.UpdateDialogGate
import listener.UpdateFailureListener
import com.google.android.play.core.tasks.OnSuccessListener as c_2
import com.google.android.play.core.tasks.TaskExecutors as e_2
import app.startup.AppViewContract
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

class FlexibleUpdateViewModel(
    val appUpdateManager: b_2,
    val flexibleUpdateUseCase: UpdateDialogGate,
    val startupUseCase: AppViewContract
) : ViewModel(), InstallStateUpdatedListener, DefaultLifecycleObserver, c_2<AppUpdateInfo> {
    val updateInfoRelay = PublishSubject.create<FlexibleUpdateModel>()
    val downloadedRelay = PublishSubject.create<Boolean>()
    val downloadingRelay = PublishSubject.create<Boolean>()
    /**
     * Holds the zip subscription from onSuccess, so onCleared can cancel a result that is still
     * pending.
     */
    val disposables = CompositeDisposable()

    /** The update-dialog gate under the name FlexibleUpdateHelper reads. */
    val updateUseCase: UpdateDialogGate
        get() = flexibleUpdateUseCase

    /**
     * Installs the downloaded update; Play restarts the app.
     */
    fun continueUpdate() {
        appUpdateManager.completeUpdate()
    }

    override fun onStart(owner: LifecycleOwner) {
        val appUpdateInfo = appUpdateManager.getAppUpdateInfo()
        // Both listeners run on the main thread, so onSuccess and the relays it feeds emit there.
        val executor: b0_2 = e_2.MAIN_THREAD
        // Each onStart sends a new request, so onSuccess can run again on every start.
        appUpdateInfo.addOnSuccessListener(executor, this)
        appUpdateInfo.addOnFailureListener(executor, UpdateFailureListener(6))
    }

    override fun onResume(owner: LifecycleOwner) {
        // The listener stays registered until onCleared; until then, onStateUpdate feeds the
        // download relays.
        appUpdateManager.registerListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        timber.log.Timber.d("state: ${state.installStatus()}")
        // Any status other than the two matched here is only logged.
        when (state.installStatus()) {
            // downloading
            2 -> downloadingRelay.onNext(true)
            // downloaded
            11 -> downloadedRelay.onNext(true)
        }
    }

    override fun onCleared() {
        disposables.dispose()
        // Undoes the registerListener call from onResume.
        appUpdateManager.unregisterListener(this)
    }

    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
        appUpdateInfo?.let {
            timber.log.Timber.d("appUpdateInfo $it")
            it.availableVersionCode()?.toInt()?.let { versionCode ->
                when (it.updateAvailability()) {
                    // Only runs when the info allows a flexible update. The
                    // dialog-enabled stream for this version code is combined with startup events
                    // before FlexibleUpdateEnabledHandler receives it.
                    2 -> {
                        if (it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            // The zip emits one pair only after both Singles succeed: the
                            // dialog-enabled flag for this version code and the startup events.
                            val zipped = Singles.zip(
                                flexibleUpdateUseCase.observeDialogEnabled(versionCode),
                                startupUseCase.getEvents()
                            )
                            // Added to disposables so that onCleared cancels it.
                            zipped.subscribeBy(onSuccess = FlexibleUpdateEnabledHandler(this, it)).addTo(disposables)
                        }
                    }
                    3 -> {
                        // In this branch the relay is fed only from the install status already in
                        // the info; no new download state is awaited.
                        val installStatus = it.installStatus()
                        timber.log.Timber.d("installStatus: $installStatus")
                        // Same value that onStateUpdate() treats as downloaded. Any other status is only
                        // logged.
                        if (installStatus == 11) {
                            downloadedRelay.onNext(true)
                        }
                    }
                }
            }
        }
    }
}
