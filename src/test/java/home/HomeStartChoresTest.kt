package home

import android.content.Context
import android.os.Looper
import android.view.View
import app.prefs.AppPreferences
import com.dorritor.ja.catalogue.TestApp
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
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

/**
 * The home chores of the start: HomeActivity asks for the newest message when the app comes to the
 * foreground, and the bottom navigation's badge shows when it is one the app has not seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeStartChoresTest.SeenOlderMessageApp::class)
class HomeStartChoresTest {

    @Test
    fun startAsksForTheNewestMessageAndShowsTheUnreadBadge() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val badge = activity.findViewById<View>(R.id.message_badge)
        idleUntil { badge.isShown }

        assertTrue(server.requests().toString(), server.requests().contains(NEWEST_MESSAGE_REQUEST))
        assertTrue(badge.isShown)
    }

    @Test
    @Config(application = OnboardedApp::class)
    fun firstStartKeepsTheNewestMessageAsSeenWithoutBadge() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val preferences = preferences()
        idleUntil { preferences.getLastGcmMessageId().isNotEmpty() }

        assertEquals("1004", preferences.getLastGcmMessageId())
        assertFalse(activity.findViewById<View>(R.id.message_badge).isShown)
    }

    /** The onboarded app (as OnboardedApp) that saw message 1003 last: the data's newest, 1004, is unread. */
    class SeenOlderMessageApp : TestApp() {
        override fun onCreate() {
            AppPreferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE),
                getSharedPreferences("uqapp", Context.MODE_PRIVATE)).apply {
                setOnboardingKrCompleted(true)
                markKrConsentFixed()
                setLastGcmMessageId("1003")
            }
            super.onCreate()
        }
    }

    private fun preferences(): AppPreferences {
        val context = RuntimeEnvironment.getApplication()
        return AppPreferences(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
            context.getSharedPreferences("uqapp", Context.MODE_PRIVATE))
    }

    /** Idles the main looper while background work (the server's answers) lands, until done or 30 s. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    companion object {
        private const val NEWEST_MESSAGE_REQUEST =
            "GET /kr/api/native-app/v5/ko/messages?limit=1&httpFailure=true&deliverySegmentId=2"

        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
