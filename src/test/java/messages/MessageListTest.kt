/*
 * Checks HomeActivity's unread badge and the message box against messages that the tests post to a
 * StubServer both tests share. SeenDataSetApp seeds the preferences before the app starts, so the
 * install is onboarded, has already seen message 1004 and holds a stored token. Each test posts
 * its messages, builds HomeActivity, opens the box with openMessageBox and polls with idleUntil.
 * It then checks the screen texts, the server's request log and its device records.
 */
package messages

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.TestApp
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.ScreenDump
import web.WebLoginBrowserFragment
import java.io.File

/**
 * The message box (app.message2.MessageListFragment) in Home's container: its tabs list the
 * messages of the stand-in server by delivery segment, a new message there moves Home's unread
 * badge, and a tap on a message marks it read and follows its link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MessageListTest.SeenDataSetApp::class)
class MessageListTest {

    @Test
    fun postedMessageMovesTheBadgeAndShowsInTheList() {
        // Newer than the other test's messages, which stay on the shared server whatever the order.
        server.postMessage(message("3201", "Winter sale", "https://www.shop-main.example/kr/ko/feature/sale", 2))
        // The message is posted before Home is built, so Home's first fetch already sees it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val badge = home.findViewById<View>(R.id.message_badge)
        assertNotNull(idleUntil { badge.takeIf { it.isShown } })
        // Once the badge shows, the newest id seen is stored: 3201 replaces the seeded 1004.
        assertEquals("3201", preferences(home).getLastGcmMessageId())

        // Once this install's token is at the server, the server holds another install's: the message page
        // registers the stored token again under the stored device hash.
        val deviceHash = (home.application as App).accountPreferences.deviceHash
        // Waits for the first registration, so that registration cannot overwrite the foreign
        // token set on the next line.
        idleUntil { server.devices()[deviceHash]?.get("deviceToken") }
        server.devices()[deviceHash]!!.addProperty("deviceToken", "token-of-another-install")

        val box = home.openMessageBox()
        // The box's child fragments are its tabs; the one for segment 2 is picked by its argument,
        // and the tab check below shows it comes first.
        val forYou = box.childFragmentManager.fragments.first { it.arguments?.getInt("delivery_segment") == 2 }
        assertNotNull(idleUntil { ScreenDump.texts(forYou.requireView()).takeIf { "Winter sale" in it } })
        assertEquals("For you", box.requireView().findViewById<TabLayout>(R.id.message_tab_layout).getTabAt(0)!!.text)
        // Opening the box requests the lists of both segments, each with limit 100.
        assertTrue(server.requests().toString(),
            server.requests().contains("GET /kr/api/native-app/v5/ko/messages?limit=100&httpFailure=true&deliverySegmentId=2"))
        assertTrue(server.requests().contains("GET /kr/api/native-app/v5/ko/messages?limit=100&httpFailure=true&deliverySegmentId=1"))
        // Polls because the token is registered again in the background after the page opens.
        assertEquals("token-of-this-install", idleUntil {
            server.devices()[deviceHash]!!.get("deviceToken").asString.takeIf { it == "token-of-this-install" } })
    }

    @Test
    fun tapOnAMessageMarksItReadAndFollowsItsLink() {
        // One message has an app link and one a web link, so the test can follow both paths of a
        // tap.
        server.postMessage(message("3101", "Coupon inside", "uniqloapp://coupon", 2))
        server.postMessage(message("3102", "Sale page", "https://www.shop-main.example/kr/ko/feature/sale", 2))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val box = home.openMessageBox()
        val forYou = box.childFragmentManager.fragments.first { it.arguments?.getInt("delivery_segment") == 2 }
        val list = forYou.requireView().findViewById<RecyclerView>(R.id.message_list)
        // Searches only the list's laid-out children, polling until the row with that title is
        // bound.
        fun cell(title: String) = idleUntil {
            (0 until list.childCount).map(list::getChildAt).firstOrNull { title in ScreenDump.texts(it) }
        }!!
        // Drains the earlier starts, so the next intent taken is the link's.
        while (shadowOf(home).nextStartedActivity != null) Unit

        cell("Coupon inside").performClick()
        val link = idleUntil { shadowOf(home).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("uniqloapp://coupon", link.dataString)
        // The view intent is limited to this app's package, so the app handles its own link.
        assertEquals(home.packageName, link.`package`)
        // The read state is kept in messageId.json in the files directory; the poll waits until
        // 3101 appears there.
        assertTrue(idleUntil { File(home.filesDir, "messageId.json").takeIf { it.exists() && "3101" in it.readText() } } != null)

        // The https link opens inside the app as a WebLoginBrowserFragment, with the link as its
        // url argument, and not as a started activity.
        cell("Sale page").performClick()
        val page = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<WebLoginBrowserFragment>().firstOrNull() }
        assertEquals("https://www.shop-main.example/kr/ko/feature/sale", page!!.requireArguments().getString("url"))
    }

    /** The onboarded app (as start.OnboardedApp) that has seen the data set's newest message, 1004. */
    class SeenDataSetApp : TestApp() {
        /**
         * Preferences are written before super.onCreate, so the app starts already onboarded, with
         * 1004 as its last seen id and a stored token.
         */
        override fun onCreate() {
            preferences(this).apply {
                setOnboardingKrCompleted(true)
                markKrConsentFixed()
                setLastGcmMessageId("1004")
                setFcmToken("token-of-this-install")
            }
            super.onCreate()
        }
    }

    companion object {
        private val server = StubServer()

        /**
         * Opens both preference files that AppPreferences reads: the default one named after the
         * package, and uqapp.
         */
        private fun preferences(context: Context) = AppPreferences(
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
            context.getSharedPreferences("uqapp", Context.MODE_PRIVATE))

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
