/*
 * Feeds push messages and a new token to FcmService, built under Robolectric, and waits for their
 * effects. Those effects are notifications posted to the shadow NotificationManager, order pages
 * opened in Home, and the token stored for the device at StubServer. The work runs through
 * WorkManager, whose static instances are cleared before each test so that the new application
 * builds its own. idleUntil polls with 100 ms sleeps because the workers and server calls run off
 * the main thread.
 */
package push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.notification.FcmService
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import web.WebLoginBrowserFragment
import start.OnboardedApp

/**
 * Push messages and tokens as Firebase hands them to the app's messaging service (FcmService):
 * FcmWorker, run by WorkManager through App's worker factory, posts the notification or registers
 * the token at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PushMessageTest {

    /**
     * Cast to App to reach accountPreferences and commonPreferences.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** WorkManager is a process-wide singleton; each test's app stands for a new process. */
    @Before
    fun resetWorkManager() {
        // Sets both static WorkManagerImpl instance fields to null by reflection. Otherwise the
        // instance built for an earlier test's application would be reused.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun paymentCompletionPushShowsItsNotificationWithTheMemberPage() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("type", "PAYMENT_COMPLETION")
            .addData("title", "Payment complete")
            .addData("body", "Thank you for your purchase.")
            .build())

        // The first posted notification. The !! fails the test if none appears within about 30 s.
        val notification = idleUntil { notifications().firstOrNull() }!!
        // Inflates the notification's RemoteViews into a throwaway FrameLayout, so its title and
        // message can be read.
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Payment complete", view.findViewById<TextView>(R.id.push_collapsed_title).text.toString())
        assertEquals("Thank you for your purchase.", view.findViewById<TextView>(R.id.push_collapsed_message).text.toString())
        // savedIntent is the Intent inside the PendingIntent that a tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertTrue(tap.dataString, tap.dataString!!.startsWith("https://www.shop.example/jp/member?payComplete=true"))
    }

    @Test
    fun orderStatusPushLoadsThatOrderAndShowsItsNotification() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("type", "ORDER_STATUS").addData("title", "Order accepted").addData("body", "We have your order.")
            .addData("storeId", "10101").addData("orderId", "1000000003").addData("orderNo", "1000000003")
            .build())

        val notification = idleUntil { notifications().firstOrNull() }!!
        // By the time the notification is shown, the order had been fetched from the server.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET ") && it.contains("/orders/1000000003?") })
        // The tap intent carries the order number in the "order no" extra, which later picks the
        // tap by order.
        assertEquals("1000000003", shadowOf(notification.contentIntent).savedIntent.getStringExtra("order no"))

        // Later orders' pushes, each after the last one shows (FcmWorker numbers a notification by its
        // millisecond, so two in the same one would be one): each tap, in another order, opens its own order's page in Home.
        for ((shown, order) in listOf(2 to "1000000002", 3 to "1000000001")) {
            // Each later push waits until the notification count reaches shown, so no two are
            // posted within the same millisecond.
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "ORDER_STATUS").addData("title", "Order shipped").addData("body", "Your order is on its way.")
                .addData("storeId", "10101").addData("orderId", order).addData("orderNo", order)
                .build())
            idleUntil { notifications().takeIf { it.size == shown } }
        }
        // The taps are replayed in a different order from posting, each picked by its order
        // number. single() fails if two taps carry the same one.
        val taps = notifications().map { shadowOf(it.contentIntent).savedIntent }
        for (order in listOf("1000000001", "1000000003", "1000000002")) {
            val home = Robolectric.buildActivity(HomeActivity::class.java, taps.single { it.getStringExtra("order no") == order }).setup().get()
            // Home opens the order in a WebLoginBrowserFragment, with the page address in its
            // "url" argument.
            val page = idleUntil { home.homeFragNavController.currentFrag as? WebLoginBrowserFragment }!!
            assertEquals("https://www.shop.example/kr/ko/member/orders/online-store/$order", page.requireArguments().getString("url"))
        }
    }

    @Test
    fun newTokenIsRegisteredForTheDeviceAtTheServer() {
        // The token is registered under the device hash, so this first waits for a non-empty one.
        idleUntil { app.accountPreferences.deviceHash?.takeIf { it.isNotEmpty() } }
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onNewToken("token-from-firebase")

        // The server keeps devices by hash. This waits until the entry for this device has a
        // deviceToken.
        val device = idleUntil { server.devices()[app.accountPreferences.deviceHash]?.takeIf { it.has("deviceToken") } }
        assertEquals("token-from-firebase", device!!.get("deviceToken").asString)
        assertEquals("token-from-firebase", app.commonPreferences.getRegion())
    }

    /**
     * Every notification the app has posted, read from Robolectric's shadow NotificationManager.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Idles the main looper while background work (WorkManager, the server's answers) lands, until done or 30 s. */
    private fun <T> idleUntil(done: () -> T?): T? {
        // Up to 300 rounds of draining the main looper and checking done, with 100 ms sleeps,
        // about 30 s in total. A final check after the loop returns null if done still does not
        // hold.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(100)
        }
        return done()
    }

    companion object {
        /**
         * One server for the class, started before the first test and stopped after the last.
         */
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
