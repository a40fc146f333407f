package com.dorritor.ja.catalogue.view.mobile.home

import analytics.AnalyticsTracker2
import android.os.Bundle
import android.widget.FrameLayout
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import consent.ConsentManager
import javax.inject.Inject

/**
 * Hosts the consent SDK's banner, which HomeActivity opens once the SDK has initialised and asks
 * for it (OneTrustCallbackListener).
 */
class OneTrustFlutterActivity : BaseActivity() {

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        // The banner shows over this activity, the same way ConsentManager.showBanner sets it up.
        consentManager.otPublishersHeadlessSDK.setupUI(this, 0)
    }
}
