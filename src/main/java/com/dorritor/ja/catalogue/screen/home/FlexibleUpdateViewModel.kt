package com.dorritor.ja.catalogue.screen.home

import af.b_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.f0_2
import androidx.lifecycle.m_2
import com.google.android.gms.common.api.internal.b0_2
import com.google.android.play.core.install.InstallState
import app.catalogue.content.FlexibleUpdateModel
import es.r_2
import app.home2.FlexibleUpdateEnabledHandler
import app.home2.UpdateDialogGate
import listener.UpdateFailureListener
import pf.c_2
import pf.e_2
import app.startup.AppViewContract
import ws.f_2

class FlexibleUpdateViewModel(
    val appUpdateManager: b_2,
    val flexibleUpdateUseCase: UpdateDialogGate,
    val startupUseCase: AppViewContract
) : f0_2(), ef.a_2, DefaultLifecycleObserver, c_2<af.a_2> {
    val updateInfoRelay = bt.b_2<FlexibleUpdateModel>()
    val downloadedRelay = bt.b_2<Boolean>()
    val downloadingRelay = bt.b_2<Boolean>()
    val disposables = fs.a_2()

    override fun b(owner: m_2) {
        val appUpdateInfo = appUpdateManager.c()
        val executor: b0_2 = e_2.a
        appUpdateInfo.a(executor, this)
        appUpdateInfo.b.a(pf.g(executor, UpdateFailureListener(6)))
        appUpdateInfo.e()
    }

    override fun c(owner: m_2) {
        appUpdateManager.d(this)
    }

    override fun g(state: InstallState) {
        wx.a_2.a.b("state: ${state.c()}")
        // Statuses other than 2 and 11 are logged above and otherwise ignored.
        when (state.c()) {
            // downloading
            2 -> downloadingRelay.g(true)
            // downloaded
            11 -> downloadedRelay.g(true)
        }
    }

    override fun o() {
        appUpdateManager.a(this)
    }

    override fun onSuccess(appUpdateInfo: af.a_2?) {
        appUpdateInfo?.let {
            wx.a_2.a.b("appUpdateInfo $it")
            // Nothing happens when the info or its version code is null. The version code is
            // narrowed to Int before use.
            it.c?.toInt()?.let { versionCode ->
                when (it.a) {
                    // Only runs when the check against af.c_2.c() gives a non-null result. The
                    // dialog-enabled stream for this version code is combined with startup events
                    // before FlexibleUpdateEnabledHandler receives it.
                    2 -> {
                        if (it.a(af.c_2.c()) != null) {
                            val zipped = r_2.o(
                                flexibleUpdateUseCase.observeDialogEnabled(versionCode),
                                startupUseCase.getEvents(),
                                ws.d_2.b
                            )
                            // The subscription is held in disposables, so it is released together
                            // with them.
                            ws.a_2.b(
                                f_2.h(zipped, null, FlexibleUpdateEnabledHandler(this, it), 1),
                                disposables
                            )
                        }
                    }
                    3 -> {
                        val installStatus = it.b
                        wx.a_2.a.b("installStatus: $installStatus")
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
