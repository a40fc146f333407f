/*
 * Checks the first Flutter tab's native handlers whose effects show outside the reply: a request
 * on the stub server, a started activity, the selected navigation tab or a granted permission.
 * Replies that come only after another screen's result use callFromDart directly rather than call.
 * call would wait up to 30 s for an answer that cannot arrive before the test delivers that
 * result. The last test shows that the queue of native calls to Dart releases the next call only
 * after the previous one is answered.
 */
package bridge

import android.Manifest
import android.app.Activity
import android.provider.Settings
import app.flutter2.FlutterSingleContainerFragment
import app.config.MainTab
import channels.ChannelNames
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The Dart side's withdrawal, register, navigation, permission and crash-record calls of the first Flutter tab,
 * and the order in which native calls to Dart reach the channel (ChannelCallQueue).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BridgeNativeTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun withdrawalReachesTheServerAndRegisterOpensWebLogin() {
        val tab = startTab()
        val withdrawal = tab.call("proceedWithdrawal")
        // Only an answer is required here; the server request below is what shows the withdrawal
        // ran.
        assertTrue(withdrawal.answered)
        assertTrue(server.requests().any { it.startsWith("DELETE") && it.contains("/members") })

        // Kept as a pending reply, which is answered only when the login result arrives.
        val register = tab.engine.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName, "proceedRegister", null)
        idle()
        assertEquals(NewWebLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        @Suppress("DEPRECATION")
        tab.onActivityResult(FlutterSingleContainerFragment.REQUEST_CODE_LOGIN, Activity.RESULT_CANCELED, null)
        assertEquals("register failed", register.errorCode)
    }

    @Test
    fun nativeScreensOpenThroughTheNavigation() {
        val tab = startTab()
        assertTrue(tab.call("openWishList").isSuccess)
        assertEquals(MainTab.WISHLIST, tab.globalNavigationViewModel.selectedTab.get())
        assertTrue(tab.call("openMessageBox").isSuccess)
        assertEquals(MainTab.NOTIFICATION, tab.globalNavigationViewModel.selectedTab.get())
        assertTrue(tab.call("openAppSettings").isSuccess)
        // App settings are started from the tab's activity, so that activity's shadow records the
        // intent, not the application's.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(tab.requireActivity()).nextStartedActivity.action)
    }

    @Test
    fun permissionStatusFollowsTheGrant() {
        val tab = startTab()
        assertEquals("denied", tab.call("checkPermissionStatus", hashMapOf("type" to "camera")).value)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals("granted", tab.call("checkPermissionStatus", hashMapOf("type" to "camera")).value)
        // The permission is already granted, so the request answers "granted" at once.
        assertEquals("granted", tab.call("requestPermission", hashMapOf("type" to "camera")).value)
    }

    @Test
    fun crashRecordIsAnswered() {
        val tab = startTab()
        val reply = tab.engine.callFromDart(ChannelNames.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL.channelName, "crashlyticsRecordError",
            hashMapOf("exception" to "StateError", "reason" to "x", "stackTraceElements" to arrayListOf(
                hashMapOf("file" to "main.dart", "class" to "Home", "method" to "build", "line" to "12"))))
        // If the record call does not succeed, the reply's text becomes the failure message.
        assertTrue(reply.toString(), reply.isSuccess)
    }

    @Test
    fun callsToDartRunOneAtATimeInOrder() {
        val tab = startTab()
        val calls = tab.engine.getCallsToDart()
        var answered = 0
        // Answers the calls made at start in index order. The loop reads size again on each pass,
        // so calls released by an answer are answered too and nothing is left waiting.
        while (answered < calls.size) calls[answered++].result?.success(null)
        val before = calls.size
        tab.singleContainerViewModel.cartItemCount.onNext(3)
        tab.singleContainerViewModel.cartItemCount.onNext(4)
        idle()
        // Two counts were pushed but only the first went out; the second waits until the first is
        // answered.
        assertEquals(before + 1, calls.size)
        assertEquals(mapOf("numberOfItem" to 3), calls.last().arguments)
        calls.last().result.success(null)
        // Answering the first call sends the second at once, without an idle, so the list grows by
        // one.
        assertEquals(before + 2, calls.size)
        assertEquals("cartItemCountDidChange", calls.last().method)
        assertEquals(mapOf("numberOfItem" to 4), calls.last().arguments)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
