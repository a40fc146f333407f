package bridge

import android.app.Activity
import android.os.Looper
import app.account.presenter.AccountSettingsPresenter
import app.flutter2.FlutterSingleContainerFragment
import channels.ChannelNames
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import java.time.Duration

/**
 * The Dart side's store selection, remote config, analytics and login calls of the first Flutter tab reach
 * their native work and are answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BridgeSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun storeSelectionIsSavedAndReadBack() {
        val tab = startTab()
        assertTrue(tab.call("saveStore", hashMapOf("storeId" to "10101", "storeName" to "Ginza", "type" to "1")).isSuccess)
        val selection = tab.call("getStoreSelection").value as Map<*, *>
        assertEquals("10101", selection["storeId"])
        assertEquals("Ginza", selection["storeName"])
    }

    @Test
    fun remoteConfigAnswersTheNamedValue() {
        val tab = startTab()
        var expected: String? = null
        tab.singleContainerViewModel.useCase.fetchRemoteConfig().subscribe { config -> expected = config.homeHistoryCount.toString() }
        assertEquals(tab.call("getRemoteConfig", "homeHistoryCount").value, expected)
        assertEquals("", tab.call("getRemoteConfig", "noSuchKey").value)
    }

    @Test
    fun analyticsDataReachesThePaymentState() {
        val tab = startTab()
        val events = (tab.singleContainerViewModel.useCase as AccountSettingsPresenter).paymentDataManager.analyticsEventsSubject.test()
        assertTrue(tab.call("receiveAnalyticsData", hashMapOf("screen" to "cart")).isSuccess)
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
        assertFalse(reply.answered)
        @Suppress("DEPRECATION")
        tab.onActivityResult(FlutterSingleContainerFragment.REQUEST_CODE_LOGIN, Activity.RESULT_OK, null)
        assertTrue(reply.isSuccess)
    }

    private val FlutterSingleContainerFragment.engine: DartExecutor get() = flutterController.engine.dartExecutor

    /** Calls [method] as the Dart side does and waits (up to 30 s) for the native answer. */
    private fun FlutterSingleContainerFragment.call(method: String, args: Any? = null): DartExecutor.Reply {
        val reply = engine.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName, method, args)
        val end = System.currentTimeMillis() + 30_000
        while (!reply.answered && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        return reply
    }

    private fun startTab(): FlutterSingleContainerFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return home.supportFragmentManager.fragments
            .first { it is FlutterSingleContainerFragment && it.isVisible } as FlutterSingleContainerFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    companion object {
        private val server = StubServer()

        /**
         * Firebase Sessions (under Crashlytics) reads the package info on its own thread after a test class's
         * sandbox is reset and throws there; Crashlytics' handler would then end the test JVM. The error is
         * that library's under Robolectric, not the bridge's: keep it on its thread.
         */
        @JvmStatic @BeforeClass fun startServer() {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught on ${thread.name}: $error") }
            server.start()
        }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
