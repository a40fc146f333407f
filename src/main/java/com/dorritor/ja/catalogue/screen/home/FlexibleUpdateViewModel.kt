package com.dorritor.ja.catalogue.screen.home

import af.b_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.internal.b0_2
import com.google.android.play.core.install.InstallState
import app.catalogue.content.FlexibleUpdateModel
import app.home2.FlexibleUpdateEnabledHandler
import app.home2.UpdateDialogGate
import listener.UpdateFailureListener
import pf.c_2
import pf.e_2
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
) : ViewModel(), ef.a_2, DefaultLifecycleObserver, c_2<af.a_2> {
    val updateInfoRelay = PublishSubject.create<FlexibleUpdateModel>()
    val downloadedRelay = PublishSubject.create<Boolean>()
    val downloadingRelay = PublishSubject.create<Boolean>()
    val disposables = CompositeDisposable()

    override fun onStart(owner: LifecycleOwner) {
        val appUpdateInfo = appUpdateManager.c()
        val executor: b0_2 = e_2.a
        appUpdateInfo.a(executor, this)
        appUpdateInfo.b.a(pf.g(executor, UpdateFailureListener(6)))
        appUpdateInfo.e()
    }

    override fun onResume(owner: LifecycleOwner) {
        appUpdateManager.d(this)
    }

    override fun g(state: InstallState) {
        timber.log.Timber.d("state: ${state.c()}")
        // Statuses other than 2 and 11 are logged above and otherwise ignored.
        when (state.c()) {
            // downloading
            2 -> downloadingRelay.g(true)
            // downloaded
            11 -> downloadedRelay.g(true)
        }
    }

    override fun onCleared() {
        appUpdateManager.a(this)
    }

    override fun onSuccess(appUpdateInfo: af.a_2?) {
        appUpdateInfo?.let {
            timber.log.Timber.d("appUpdateInfo $it")
            // Nothing happens when the info or its version code is null. The version code is
            // narrowed to Int before use.
            it.c?.toInt()?.let { versionCode ->
                when (it.a) {
                    // Only runs when the check against af.c_2.c() gives a non-null result. The
                    // dialog-enabled stream for this version code is combined with startup events
                    // before FlexibleUpdateEnabledHandler receives it.
                    2 -> {
                        if (it.a(af.c_2.c()) != null) {
                            val zipped = Singles.zip(
                                flexibleUpdateUseCase.observeDialogEnabled(versionCode),
                                startupUseCase.getEvents()
                            )
                            // The subscription is held in disposables, so it is released together
                            // with them.
                            zipped.subscribeBy(onSuccess = FlexibleUpdateEnabledHandler(this, it)).addTo(disposables)
                        }
                    }
                    3 -> {
                        val installStatus = it.b
                        timber.log.Timber.d("installStatus: $installStatus")
                        // Same value that g() treats as downloaded. Any other status is only
                        // logged.
                        if (installStatus == 11) {
                            downloadedRelay.g(true)
                        }
                    }
                }
            }
        }
    }
}
