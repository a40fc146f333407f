package stores

import android.os.Looper
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.loginweb.LoginContract
import bridge.call
import bridge.startTab
import io.reactivex.rxjava3.core.Completable
import app.flutter2.FlutterSingleContainerFragment
import app.order.status2.OrderStatusFragment
import app.order.status2.OrderStatusListFragment
import androidx.viewpager.widget.ViewPager
import messages.openMessageBox
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderMethodType
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatus
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import com.dorritor.kr.catalogue.R
import events.ClickEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import pickup.OrderPickBottomSheet
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The order status tab (app.order.status2.OrderStatusFragment, as the message box's pager creates
 * it) in HomeActivity: a signed-in member's orders from the stand-in server, with their states and
 * the pickup code of a store pickup order; and the pickup order sheet (pickup.OrderPickBottomSheet)
 * that HomeActivity's injector fills.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class OrderStatusTest {

    // A phone's screen: on Robolectric's small default no order card fits whole in the box's tab.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSignedInMembersOrdersAreListedWithTheirStates() {
        val tab = startTab()
        val home = tab.requireActivity() as HomeActivity
        val signIn = mapOf("linkage" to mapOf("sub" to "sub-1", "memberId" to "0000000001"), "fromRegistration" to false)
        // Dart's getMemberId answers the device sign-on's member id before the linkage, the linked one after it.
        val deviceMemberId = tab.call("getMemberId").value
        assertTrue(deviceMemberId.let { it is String && it.isNotEmpty() && it != "0000000001" })
        // A linkage that the app fails to store answers Dart's error callback.
        val loginField = tab.singleContainerViewModel.javaClass.getDeclaredField("webLoginUseCase").apply { isAccessible = true }
        val login = loginField.get(tab.singleContainerViewModel) as LoginContract
        loginField.set(tab.singleContainerViewModel, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginContract::class.java)) { _, method, args ->
            if (method.name == "linkAccount") Completable.error(IOException("storage full")).doOnComplete { } else method.invoke(login, *args.orEmpty())
        })
        assertEquals("storage full", tab.call("postLinkageSuccess", signIn).errorMessage)
        loginField.set(tab.singleContainerViewModel, login)
        // The member signs in on the Flutter tab (Dart posts the linkage), then opens the order tab.
        val linked = tab.call("postLinkageSuccess", signIn)
        assertTrue(linked.answered && linked.errorMessage == null)
        assertEquals("0000000001", tab.call("getMemberId").value)
        val box = home.openMessageBox()
        box.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 2
        fun orderList() = waitFor {
            box.childFragmentManager.fragments.filterIsInstance<OrderStatusFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.childFragmentManager?.fragments?.filterIsInstance<OrderStatusListFragment>()?.firstOrNull()?.takeIf { it.isResumed }
        }
        var list = orderList()

        // Each order is listed once, also after the box reloads (leaving it and coming back).
        fun listed() = waitFor { list.viewModel.orderStatusObserver.value?.takeIf { it.isNotEmpty() } }
            .also { repeat(20) { idle(); Thread.sleep(20) } }.let { list.viewModel.orderStatusObserver.value!! }
        assertEquals(listOf("1000000003", "1000000002", "1000000001"), listed().map { it.no })
        home.homeFragNavController.pushFragment(androidx.fragment.app.Fragment())
        waitFor { box.takeIf { !it.isResumed } }
        home.homeFragNavController.popFragment()
        waitFor { box.takeIf { it.isResumed } }
        val orders = listed()
        assertTrue(server.requests().any { it.startsWith("GET ") && it.contains("/orders?page=1") })
        assertEquals(listOf("1000000003", "1000000002", "1000000001"), orders.map { it.no })
        assertEquals(OrderStatus.SHIPMENT_CONFIRMED, orders[0].orderStatus)
        assertEquals(OrderMethodType.STORE, orders[0].methodType)
        assertEquals("Ginza Store", orders[0].deliveryStoreName)
        assertEquals(OrderStatus.DELIVERY_COMPLETED, orders[2].orderStatus)
        // A tap on an order, after the return, opens its page once.
        fun shownView(id: Int, view: View): View? = if (view.id == id && view.isShown) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownView(id, group.getChildAt(it)) } }
        val depth = home.homeFragNavController.currentStack!!.size
        list = orderList()
        waitFor { shownView(R.id.order_container, list.requireView()) }.performClick()
        waitFor { home.homeFragNavController.currentStack!!.size.takeIf { it > depth } }
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(depth + 1, home.homeFragNavController.currentStack!!.size)
        home.homeFragNavController.popFragment()
        list = orderList()

        // Scrolling stops while no order card is wholly shown (a card taller than the list): the list stays.
        val recycler = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.order_status_list)
        val height = recycler.layoutParams.height
        recycler.layoutParams = recycler.layoutParams.apply { this.height = 10 }
        idle()
        recycler.smoothScrollBy(0, 5)
        repeat(10) { idle() }
        assertEquals(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE, recycler.scrollState)
        recycler.layoutParams = recycler.layoutParams.apply { this.height = height }
        recycler.scrollToPosition(0)

        // The store pickup order's "Show pickup code" opens the pickup route with the member's barcode.
        waitFor { shownView(R.id.show_pickup_detail_button, list.requireView()) }.performClick()
        val route = waitFor { (home.homeFragNavController.currentFrag as? FlutterSingleContainerFragment)?.arguments?.getString("arg_path") }
        assertTrue(route, route.startsWith("/bopus") && route.contains("membershipBarcodeString=0000000001") && route.contains("orderNumber=1000000003"))

        // Dart's proceedLogout signs the member out: a linkage once it has finished answers its member's id with no
        // sign-on; after a logout and a linkage without a member id, getMemberId signs on once and answers the device's own id.
        fun logout() { tab.call("proceedLogout"); waitFor { login.observeIsLoggedIn().blockingFirst().takeIf { !it } } }
        fun signOns() = server.requests().count { it.startsWith("POST ") && it.contains("/devices/auth") }
        logout()
        val before = signOns()
        assertTrue(tab.call("postLinkageSuccess", mapOf("linkage" to mapOf("sub" to "sub-2", "memberId" to "0000000002"), "fromRegistration" to false)).answered)
        assertEquals("0000000002", tab.call("getMemberId").value)
        assertEquals(before, signOns())
        logout()
        tab.call("postLinkageSuccess", mapOf("linkage" to mapOf("sub" to "sub-3"), "fromRegistration" to false))
        val signedOn = signOns()
        assertEquals(deviceMemberId, tab.call("getMemberId").value)
        assertEquals(signedOn + 1, signOns())
    }

    /**
     * The pickup order sheet: its secondary button asks a signed-out member to sign in, then opens
     * the web login; for a signed-in member it closes and opens the pickup (BOPUS) route.
     */
    @Test
    fun pickupSheetOpensThePickupRouteOrTheSignInPrompt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        fun show(signedIn: Boolean) = OrderPickBottomSheet().apply {
            arguments = bundleOf("isLoggedIn" to signedIn, "memberId" to "0000000001", "storeName" to "Ginza Store",
                "orderNo" to "1000000003", "dateTo" to "2026-12-20", "quantity" to 2)
            show(home.supportFragmentManager, "pickup")
            idle()
        }

        val signedOut = show(false)
        assertTrue(ScreenDump.texts(signedOut.dialog!!.window!!.decorView).contains("Ginza Store"))
        signedOut.viewModel.secondaryClicks.onNext(ClickEvent)
        idle()
        val prompt = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(home.getString(R.string.text_my_order_login_required), shadowOf(prompt).message.toString())
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(NewWebLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        signedOut.dismiss()
        idle()

        // Signed in, the sheet closes and hands the order to the pickup route; no sign-in prompt.
        val signedIn = show(true)
        signedIn.viewModel.secondaryClicks.onNext(ClickEvent)
        waitFor { signedIn.takeIf { !it.isAdded } }
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog())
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
