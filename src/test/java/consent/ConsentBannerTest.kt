/*
 * Checks HomeActivity's consent flow. It reads the first activity HomeActivity starts, builds the
 * banner screen from that intent and checks the calls made into Dart. It then drives the consent
 * SDK directly and checks that saving consent switches AppsFlyer and Firebase In-App Messaging. A
 * second test saves a rejection before start and expects no banner screen. Waits use a fixed idle
 * rather than a polled condition.
 */
package consent

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.channel.FlutterMethod
import com.appsflyer.AppsFlyerLib
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import start.ScreenDump

/**
 * The consent banner at start: HomeActivity starts the consent SDK; when the banner is due it opens
 * OneTrustFlutterActivity, and the user's choice there switches the tracking SDKs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ConsentBannerTest {

    /**
     * A fixed wait of 20 rounds, each running the main looper's queue and then sleeping 20 ms
     * (about 400 ms), so work from other threads can post back.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun bannerDueAtStartOpensBannerScreenAndTheChoiceSwitchesTheSdks() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // nextStartedActivity takes the first intent the activity started, so the banner screen
        // must be the first start.
        val started: Intent = shadowOf(home).nextStartedActivity
        assertEquals(OneTrustFlutterActivity::class.java.name, started.component?.className)

        // The banner is built from the very intent Home started, so it gets the same extras.
        val banner = Robolectric.buildActivity(OneTrustFlutterActivity::class.java, started).setup().get()
        idle()
        assertTrue(ScreenDump.texts(banner.window.decorView).any { it.startsWith("Flutter: /") })
        val dart = banner.engineBindings.engine.dartExecutor
        assertTrue(dart.callsToDart.any { it.method == FlutterMethod.OPENED_OT_BANNER.methodName })

        // The user refuses targeting and accepts performance cookies, then saves; flags of other jobs stay as they were.
        val prefs = (RuntimeEnvironment.getApplication() as App).commonPreferences
        prefs.setShowStoreInventoryPurchaseInformation(true)
        // The consent choice is made on the banner's own SDK instance, as the banner screen would
        // make it.
        val sdk = banner.consentManager.getSdk()
        sdk.updatePurposeConsent(ConsentManager.CookieCategory.Targeting.type, false)
        sdk.updatePurposeConsent(ConsentManager.CookieCategory.Performance.type, true)
        sdk.saveConsent("PC_CONFIRM")
        idle()

        // After the save, the screen finishes, Dart is told the banner closed, AppsFlyer is
        // stopped, in-app messaging collection is off, the banner is no longer due and the
        // new-user flag is cleared.
        assertTrue(banner.isFinishing)
        assertTrue(dart.callsToDart.any { it.method == FlutterMethod.CLOSED_OT_BANNER.methodName })
        assertTrue(AppsFlyerLib.getInstance().isStopped)
        assertFalse(FirebaseInAppMessaging.getInstance().isAutomaticDataCollectionEnabled)
        assertFalse(sdk.shouldShowBanner())
        assertTrue(prefs.isShowStoreInventoryPurchaseInformation())
        assertFalse(prefs.isKrNewUser())
    }

    @Test
    fun consentAlreadyAnsweredOpensNoBannerScreen() {
        // A rejection is saved before HomeActivity is built, so the consent counts as already
        // answered at start.
        OTPublishersHeadlessSDK(RuntimeEnvironment.getApplication()).apply {
            startSDK("", "", "ja", null, null)
            updatePurposeConsent(ConsentManager.CookieCategory.Targeting.type, false)
            saveConsent("BANNER_REJECT_ALL")
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // takeIf turns a first start of some other activity into null, so only a banner start
        // fails the check.
        assertNull(shadowOf(home).nextStartedActivity?.takeIf {
            it.component?.className == OneTrustFlutterActivity::class.java.name
        })
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
