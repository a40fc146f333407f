/*
 * Drives HomeActivity under Robolectric against one StubServer that the whole class shares. Each
 * test builds the activity with startHome and feeds page reports into the Flutter main channel
 * with reportPage, as if Dart had sent them. It then advances the main looper with idle or waitFor
 * until the server's answers and Rx work reach the views. The bubble tests check what the server
 * was asked through server.requests(), the tooltip test reads a private field of
 * FlutterNavigationFragment by reflection, and the counter test works on iqUseCase and the default
 * shared preferences directly.
 */
package iq

import android.os.Looper
import android.content.Context
import android.view.View
import android.widget.TextView
import app.flutter2.FlutterSingleContainerFragment
import app.flutter3.FlutterNavigationFragment
import app.tooltip.TooltipHolder
import channels.ChannelNames
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import start.OnboardedApp
import start.setOnline
import java.time.Duration

/**
 * The IQ chat bubble of HomeActivity: the page that the Flutter side reports fetches its IQ content
 * from the server, the bubble shows over the IQ icon of the bottom navigation, a tap opens the IQ
 * chat; at most two bubbles show per session, and a new start gives the quota back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = OnboardedApp::class)
class IqBubbleTest {

    @Test
    fun pageInFrontShowsServersBubbleAndTapOpensIqChat() {
        val activity = startHome()
        // A home report for women; the assertions below expect it to turn into page=l2 on the
        // server request, and into pageInfo=l2 and gender=women in the chat URL.
        reportPage(activity, "home", "gender_key" to "women")

        val bubble = activity.findViewById<TextView>(R.id.iq_bubble_text)
        // The bubble depends on a server answer and an Rx chain that finish off the main thread,
        // so waitFor polls rather than idling once.
        waitFor { bubble.isShown }
        assertTrue(server.requests().any { it.contains("/api/iq-chatbot/iq/admin/lanleRioResponse?") && it.contains("page=l2") })
        assertTrue(activity.findViewById<View>(R.id.layout_iq_icon).isShown)
        assertEquals("Looking for something?", bubble.text.toString())

        // Drains the activities started so far, so the intent taken after the click is the chat's
        // and not an earlier start's.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        bubble.performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line still returns it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, chat.component?.className)
        val url = chat.getStringExtra("key_request_url")!!
        assertTrue(url, url.contains("/iq/?pageInfo=l2&appType=app&gender=women&cxPageName=gender_top&abPatternName=A"))
        assertFalse(bubble.isShown)
    }

    /** The IQ tooltip over the navigation sheet's IQ icon: a tap opens the IQ menu, online only. */
    @Test
    fun navigationSheetsTooltipTapOpensTheIqMenuOnlyOnline() {
        val activity = startHome()
        // test() attaches a recorder to the menu-open events, so values() counts how many taps
        // reached the menu across both rounds.
        val menuOpens = activity.globalNavigationViewModel.menuOpenEvents.test()
        activity.navigator.openNavigationDialog("women")
        // Half a second of looper time lets the dialog fragment attach before it is looked up by
        // its tag.
        idle(Duration.ofMillis(500))
        val sheet = activity.supportFragmentManager.findFragmentByTag("FlutterNavigationDialogFragment") as FlutterNavigationFragment
        // tooltipHolder is private, and each availability update replaces it, so the field is read
        // again in every round.
        val holder = FlutterNavigationFragment::class.java.getDeclaredField("tooltipHolder").apply { isAccessible = true }
        for (online in listOf(false, true)) {
            setOnline(online)
            val before = holder.get(sheet)
            activity.globalNavigationViewModel.updateIqAvailability(true, true, "Need a hand?", 5000L, 0L)
            // Waits for a holder other than the one read before this round, so the offline round's
            // balloon is not taken for the online one.
            waitFor { (holder.get(sheet) as TooltipHolder?)?.takeIf { it !== before }?.balloon?.isShowing == true }
            var tooltip: View = (holder.get(sheet) as TooltipHolder).balloon.getContentView()
            // The click listener can sit on an ancestor of the balloon's content view, so the loop
            // climbs parents until it finds one.
            while (!tooltip.hasOnClickListeners()) tooltip = tooltip.parent as View
            tooltip.performClick()
            idle(Duration.ofMillis(200))
            // menuOpens keeps its values across rounds: the offline tap must add none, so the
            // online round ends at exactly one.
            assertEquals(if (online) 1 else 0, menuOpens.values().size)
        }
    }

    @Test
    fun twoBubblesShowPerSessionAndANewStartResetsTheQuota() {
        val activity = startHome()
        val bubble = activity.findViewById<TextView>(R.id.iq_bubble_text)
        reportPage(activity, "home", "gender_key" to "women")
        waitFor { bubble.isShown }
        // Six seconds of looper time pass before the next report, so each of the two bubbles gets
        // its own showing.
        idle(Duration.ofSeconds(6))
        reportPage(activity, "home", "gender_key" to "men")
        waitFor { bubble.isShown }
        idle(Duration.ofSeconds(6))

        // Counts only the page=l3 requests, so the wait below ends on the product list report's
        // own fetch and not on an earlier request.
        val productLists = { server.requests().count { it.contains("iq-chatbot") && it.contains("page=l3") } }
        val before = productLists()
        reportPage(activity, "plp", "gender_key" to "women", "class_key" to "tops", "category_key" to "shirts")
        waitFor { productLists() > before }
        idle(Duration.ofSeconds(2))
        // With two bubbles already used, the product list page shows the IQ icon but no third
        // bubble.
        assertTrue(activity.findViewById<View>(R.id.layout_iq_icon).isShown)
        assertFalse(bubble.isShown)

        // A new HomeActivity counts as a new start and gives the quota back, so the same product
        // list report now shows its bubble.
        val next = startHome()
        reportPage(next, "plp", "gender_key" to "women", "class_key" to "tops", "category_key" to "shirts")
        val nextBubble = next.findViewById<TextView>(R.id.iq_bubble_text)
        waitFor { nextBubble.isShown }
        assertEquals("Can I help you find an item?", nextBubble.text.toString())
    }

    @Test
    fun speechCounterStopsAtTwoAndResetGivesTheQuotaBack() {
        val activity = startHome()
        val iqUseCase = activity.iqUseCase
        // The counter is kept in the default preferences file, named after the package.
        val preferences = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        // One increment still leaves quota; two more make three calls, yet the stored counter
        // reads 2, so the counter stops at two.
        iqUseCase.incrementSpeechCounter()
        assertTrue(iqUseCase.hasRemainingSpeechQuota())
        repeat(2) { iqUseCase.incrementSpeechCounter() }
        assertFalse(iqUseCase.hasRemainingSpeechQuota())
        assertEquals(2, preferences.getInt("type_iq_speech_bubble_close_counter", -1))

        iqUseCase.resetSpeechCounter()
        assertTrue(iqUseCase.hasRemainingSpeechQuota())
    }

    /**
     * Builds a new HomeActivity through its whole lifecycle, then idles 200 ms so that its
     * start-up work lands.
     */
    private fun startHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle(Duration.ofMillis(200)) }

    /** The Flutter side reports the page it shows, as its updateIqPageInfo call does. */
    private fun reportPage(activity: HomeActivity, page: String, vararg values: Pair<String, String>) {
        // Takes the first visible Flutter container; the page report goes through that container's
        // engine.
        val container = activity.supportFragmentManager.fragments
            .first { it is FlutterSingleContainerFragment && it.isVisible } as FlutterSingleContainerFragment
        // callFromDart delivers the call to the native handler as Dart would; the map holds page
        // plus each extra pair, and a later pair with the same key overwrites an earlier one.
        container.flutterController.engine.dartExecutor.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName,
            "updateIqPageInfo", hashMapOf<String, Any?>("page" to page).apply { putAll(values) })
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Idles the main looper while the server answers and Rx work lands, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 30 s of wall time; the short sleep lets background threads run between
        // looper steps, and the final assert fails the test on a timeout.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    companion object {
        /**
         * One server serves every test in the class: it starts before the first test and stops
         * after the last.
         */
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
