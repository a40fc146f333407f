/*
 * Checks four native handlers of the first Flutter tab through the reply Dart would get: a saved
 * store selection read back, a remote config value by name, analytics data passed to the payment
 * state, and login answered only after the web login screen's result. Login uses callFromDart
 * directly, so the test can see the reply still pending before it delivers the result.
 */
package bridge

import android.app.Activity
import app.account.presenter.AccountSettingsPresenter
import app.flutter2.FlutterSingleContainerFragment
import channels.ChannelNames
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/**
 * The Dart side's store selection, remote config, analytics and login calls of the first Flutter tab reach
 * their native work and are answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BridgeSettingsTest {
    /**
     * Read on each use, so it is always the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun storeSelectionIsSavedAndReadBack() {
        val tab = startTab()
        assertTrue(tab.call("saveStore", hashMapOf("storeId" to "10101", "storeName" to "Ginza", "type" to "1")).isSuccess)
        // The selection comes back as a map that holds at least the saved id and name.
        val selection = tab.call("getStoreSelection").value as Map<*, *>
        assertEquals("10101", selection["storeId"])
        assertEquals("Ginza", selection["storeName"])
    }

    @Test
    fun remoteConfigAnswersTheNamedValue() {
        val tab = startTab()
        var expected: String? = null
        // The expected value is read from the same use case's remote config, so the test holds
        // whatever value that config has.
        tab.singleContainerViewModel.useCase.fetchRemoteConfig().subscribe { config -> expected = config.homeHistoryCount.toString() }
        // Here the argument is the key itself, a plain string rather than a map.
        val answer = tab.call("getRemoteConfig", "homeHistoryCount").value
        // The fetch above answers on the main thread, possibly after the call's answer.
        repeat(300) { if (expected == null) { idle(); Thread.sleep(10) } }
        assertEquals(expected, answer)
        // A key the config does not have is answered with an empty string.
        assertEquals("", tab.call("getRemoteConfig", "noSuchKey").value)
    }

    @Test
    fun analyticsDataReachesThePaymentState() {
        val tab = startTab()
        val events = (tab.singleContainerViewModel.useCase as AccountSettingsPresenter).paymentDataManager.analyticsEventsSubject.test()
        assertTrue(tab.call("receiveAnalyticsData", hashMapOf("screen" to "cart")).isSuccess)
        // single() also requires that exactly one analytics event was pushed.
        assertEquals(mapOf("screen" to "cart"), events.values().single())
        assertTrue(tab.call("sendGaEvent", hashMapOf("eventName" to "view_cart", "param" to hashMapOf("items" to 2))).isSuccess)
        assertTrue(tab.call("setUserProperty", hashMapOf("propertyName" to "page_level", "value" to "l2")).isSuccess)
    }

    @Test
    fun loginOpensWebLoginAndItsResultAnswersDart() {
        val tab = startTab()
        val reply = tab.engine.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName, "proceedLogin", hashMapOf("isFromOrderList" to false))
        idle()
        assertEquals(NewWebLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The login reply stays pending while the login screen is open.
        assertFalse(reply.answered)
        @Suppress("DEPRECATION")
        tab.onActivityResult(FlutterSingleContainerFragment.REQUEST_CODE_LOGIN, Activity.RESULT_OK, null)
        assertTrue(reply.isSuccess)
    }

    companion object {
        /**
         * Started before the first test and stopped after the last, so all tests of the class
         * share this server.
         */
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
