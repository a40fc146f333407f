package stores

import android.os.Looper
import androidx.core.os.bundleOf
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import events.ClickEvent
import io.flutter.embedding.engine.dart.DartExecutor
import app.flutter2.FlutterSingleContainerFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pickup.OrderPickBottomSheet
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import java.time.Duration

/**
 * The pickup sheets as HomeActivity's injector fills them: the pickup order sheet
 * (pickup.OrderPickBottomSheet) hands a signed-in member's order to the pickup (BOPUS) route.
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
