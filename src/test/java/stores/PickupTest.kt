package stores

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.ApiEndpoint
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import events.ClickEvent
import io.flutter.embedding.engine.dart.DartExecutor
import app.flutter2.FlutterSingleContainerFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pickup.OrderPickBottomSheet
import pickup.PickupStoreChangeSheet
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import store.PickupStoreViewModel
import web.WebLoginBrowserFragment
import java.time.Duration

/**
 * The pickup sheets as HomeActivity's injector fills them: the pickup order sheet
 * (pickup.OrderPickBottomSheet) hands a signed-in member's order to the pickup (BOPUS) route, and
 * the pickup store change sheet (pickup.PickupStoreChangeSheet) shows both stores and goes on to
 * the store cart's order review page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PickupTest {

    @Test
    fun aSignedInMembersPickupOrderOpensTheBopusRoute() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val sheet = OrderPickBottomSheet().apply {
            arguments = bundleOf("isLoggedIn" to true, "memberId" to "0000000001", "storeName" to "Ginza Store",
                "orderNo" to "1000000003", "dateTo" to "2026-12-20", "quantity" to 2)
            show(home.supportFragmentManager, "pickup")
        }
        idle()
        assertTrue(ScreenDump.texts(sheet.dialog!!.window!!.decorView).contains("Ginza Store"))

        sheet.viewModel.secondaryClicks.onNext(ClickEvent)
        val route = waitFor { routesSent(home).firstOrNull { it.startsWith("/bopus") } }
        assertTrue(!sheet.isAdded)
        assertTrue(route, route.contains("membershipBarcodeString=0000000001"))
        assertTrue(route, route.contains("orderNumber=1000000003"))
        assertTrue(route, route.contains("quantity=2"))
    }

    @Test
    fun theStoreChangeSheetShowsBothStoresAndGoesOnToTheOrderReview() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The sheet shares its state with the fragment that opens it (the store basket).
        val parent = Fragment()
        home.supportFragmentManager.beginTransaction().add(parent, "basket").commitNow()
        val sheet = PickupStoreChangeSheet().apply {
            arguments = bundleOf("arg_prev_store_name" to "Ginza Store", "arg_store_name" to "Shibuya Store")
            show(parent.childFragmentManager, "change")
        }
        idle()
        val shown = ScreenDump.texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ginza Store", "Shibuya Store")))

        // Navigator.openWebView drops plain http pages, and the stand-in serves its web host on
        // http: the tap is made while the web host is the shop's https one.
        val standIn = System.getProperty(ApiEndpoint.OVERRIDE_PROPERTY)
        System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, standIn.replace("http://", "https://"))
        val page = try {
            ViewModelProvider(parent, sheet.viewModelFactory)[PickupStoreViewModel::class.java].openStoreCart.onNext(ClickEvent)
            waitFor { home.supportFragmentManager.fragments.filterIsInstance<WebLoginBrowserFragment>().firstOrNull() }
        } finally {
            System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, standIn)
        }
        assertEquals(standIn.replace("http://", "https://") + "/kr/ko/store-checkout/orderreview", page.requireArguments().getString("url"))
        assertTrue(page.isModal)
        assertTrue(!sheet.isAdded)
    }

    private val answered = mutableSetOf<DartExecutor.DartCall>()

    /**
     * The paths of the Flutter routes that native code sent to HomeActivity's Flutter containers;
     * the Dart side answers each call, so the next queued call goes out.
     */
    private fun routesSent(home: HomeActivity): List<String> {
        val calls = (home.supportFragmentManager.fragments + listOfNotNull(home.homeFragNavController.currentFrag))
            .filterIsInstance<FlutterSingleContainerFragment>().distinct()
            .flatMap { it.flutterController.engine.dartExecutor.callsToDart.toList() }
        calls.filter { answered.add(it) }.forEach { it.result?.success(null) }
        return calls.filter { it.method == "openFlutterRoute" }.map { (it.arguments as Map<*, *>)["path"] as String }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not there within 30 s")
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
