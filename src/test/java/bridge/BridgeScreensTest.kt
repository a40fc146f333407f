/*
 * Runs one long test that drives the first Flutter tab's platform calls in sequence. For each call
 * it checks the fragment on HomeActivity's navigation controller, the started intent or the call
 * sent back to Dart, along with the values carried. waitFor repeats a lookup with main-looper
 * idles until it yields a value or 30 s pass. The local toDart answers every call to Dart not yet
 * answered, so queued calls come out. The steps are ordered so each one still has its screen: the
 * store list closes before back handling is tried, and the withdrawal that finishes Home comes
 * last.
 */
package bridge

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.flutter3.FlutterNavigationFragment
import app.webview2.CallJsFunction
import app.webview2.CreditCardMigrationFragment
import app.webview2.CreditCardMigrationViewModel
import app.webview2.RequireLoadInitPage
import app.webview2.model.CvvResult
import bridgemodel.PermissionType
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionFragment
import review.ReviewFragment
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import store.StoreListFragment
import withdrawal.WithdrawalFragment
import java.util.Collections
import java.util.IdentityHashMap

/** The screens that the Dart side of the first Flutter tab opens through its platform calls, with the calls' values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BridgeScreensTest {

    @Test
    fun eachCallOpensItsScreenWithTheCallsValues() {
        val tab = startTab()
        val home = tab.requireActivity() as HomeActivity
        val nav = home.homeFragNavController

        // The recommendations open as a Flutter route (the calls to Dart are answered as Dart does).
        tab.call("openRecommendedProductList", hashMapOf("itemId" to "E300001-000", "title" to "Kids", "scheme" to "kids_reco"))
        // Compares by identity, so each recorded call to Dart is answered exactly once, even when
        // two calls are equal.
        val answered = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        fun toDart(method: String) = waitFor {
            // Copies the list before answering, since answering one call can add the next queued
            // call to the list while it is being walked.
            tab.engine.getCallsToDart().toList().filter { answered.add(it) }.forEach { it.result?.success(null) }
            // Returns the latest call with that method; null keeps waitFor polling.
            tab.engine.getCallsToDart().lastOrNull { it.method == method }
        }
        val route = toDart("openFlutterRoute")
        val path = (route.arguments as Map<*, *>)["path"] as String
        assertTrue(path, path.contains("schemes=kids_reco") && path.contains("itemIds=E300001-000"))

        // Find in store: the product's stores with their stock there; the page's back closes it.
        assertTrue(tab.call("openFis", hashMapOf("productId" to "E200001-000")).isSuccess)
        val stores = waitFor { (nav.currentFrag as? StoreListFragment)?.view?.let(ScreenDump::texts)?.takeIf { "Ginza Store" in it } }
        // windowed(3) keeps each store's name, opening hours and stock next to each other, so each
        // store is matched with its own hours and stock.
        assertTrue(stores.toString(), stores.windowed(3).containsAll(listOf(listOf("Ginza Store", "11:00-21:00", "Out of stock"), listOf("Shinjuku Store", "10:00-21:00", "In stock"))))
        tab.call("backToPreviousPage")
        assertFalse(nav.currentFrag is StoreListFragment)

        // With native back off, the system back goes to Dart and Home stays; on again, back at the tab's root closes Home.
        tab.call("toggleNativeSystemBack", hashMapOf("enable" to false))
        // With native back off, back is passed to Dart as onBackPressedInFlutterSubPage and Home
        // keeps running.
        home.onBackPressed()
        toDart("onBackPressedInFlutterSubPage")
        assertFalse(home.isFinishing)
        tab.call("toggleNativeSystemBack", hashMapOf("enable" to true))
        // With native back on and the tab at its root, back finishes Home.
        home.onBackPressed()
        assertTrue(home.isFinishing)
        // Clears the finishing flag so the final finishing check is not already true from this
        // step.
        shadowOf(home).resetIsFinishing()

        tab.call("openReviewList", hashMapOf("productId" to "E200002-000"))
        // The review list counts as open once its loaded text "Warm and light" is shown.
        waitFor { (nav.currentFrag as? ReviewFragment)?.view?.let(ScreenDump::texts)?.takeIf { "Warm and light" in it } }
        tab.call("withdrawalFromMembership")
        assertTrue(waitFor { nav.currentFrag as? WithdrawalFragment }.isAdded)

        // The card migration form gets the form data, shows a result code's outcome and is closed.
        tab.call("cardMigrationInitWebview", hashMapOf("formData" to "card-77"))
        val form = waitFor { nav.currentFrag as? CreditCardMigrationFragment }
        // The form data reaches the migration page as its pay_web_key argument.
        assertEquals("card-77", form.requireArguments().getString("pay_web_key"))
        // test() records every view event from this point on, so the event caused by the next call
        // can be awaited.
        val events = ViewModelProvider(form, form.viewModelFactory)[CreditCardMigrationViewModel::class.java].viewEvent.test()
        tab.call("displayCardMigrationErrorMessage", hashMapOf("errorCode" to 5436))
        // Error code 5436 is expected to make the page reload its initial page and call the
        // JavaScript function with the expired CVV result.
        waitFor { events.values().lastOrNull()?.takeIf { it == RequireLoadInitPage(CallJsFunction(CvvResult.Expired)) } }
        assertTrue(tab.call("closeCardMigrationWebview").isSuccess)
        assertFalse(nav.currentFrag is CreditCardMigrationFragment)

        tab.call("showLocationPermissionPopup")
        // The permission popup is a child fragment of the current page, not a page on the
        // navigation stack.
        val permission = waitFor { nav.currentFrag?.childFragmentManager?.fragments?.filterIsInstance<PermissionFragment>()?.firstOrNull() }
        assertEquals(PermissionType.LOCATION, permission.requireArguments().getSerializable("permission_type"))
        tab.call("openNavigationScreen")
        // The navigation screen is shown by the support fragment manager under its own tag, not on
        // the navigation stack.
        waitFor { home.supportFragmentManager.findFragmentByTag("FlutterNavigationDialogFragment") as? FlutterNavigationFragment }

        // Takes started intents one by one, up to the first null, until one matches. Because
        // waitFor keeps retrying, the intent may also be started during a later idle.
        fun started(what: (Intent) -> Boolean) = waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull(what) }
        val browser = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        // Registers a browser activity that handles https view intents, so the intent for the
        // store URL has an activity to resolve to.
        shadowOf(home.packageManager).addActivityIfNotPresent(browser)
        shadowOf(home.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        tab.call("openApplication", hashMapOf("url" to "https://apps.example/store/app-42"))
        started { it.action == Intent.ACTION_VIEW && it.dataString == "https://apps.example/store/app-42" }
        tab.call("openSystemSettings")
        started { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        // The page info saved here is what the next call builds its chat URL from.
        tab.call("updateIqPageInfo", hashMapOf("page" to "pdp", "productId" to "E300001-000", "priceGroup" to "00", "sizeModal" to true))
        tab.call("openIqChatWindow", hashMapOf("isFromSizeModal" to true))
        val chat = started { it.component?.className == WebViewActivity::class.java.name }.getStringExtra("key_request_url")!!
        // The chat URL must carry the saved product id and end with the size-modal flag.
        assertTrue(chat, chat.contains("/iq/?pageInfo=l4") && chat.contains("productId=E300001-000") && chat.endsWith("&sizeModal=true"))

        // Sets the targeting result for the intercept id from the tab's feature flags, so opening
        // the survey displays this URL.
        Qualtrics.instance().setTargetingResult(tab.featureFlagsConfiguration.qualtricsInterceptId, TargetingResult(true, "https://survey.example/s/9"))
        tab.call("openQualtrics")
        assertEquals("https://survey.example/s/9", Qualtrics.instance().lastDisplayedUrl)

        // This is the last step because completing the withdrawal starts the withdrawn screen and
        // finishes Home.
        tab.call("memberShipWithdrawalComplete")
        started { it.component?.className == WithdrawnActivity::class.java.name }
        assertTrue(home.isFinishing)
    }

    /**
     * Polls what every 10 ms, idling the main looper for 100 ms before each try, and returns the
     * first non-null value. After 30 s it fails with an AssertionError.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not there within 30 s")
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
