/*
 * Drives the first Flutter tab of a freshly built HomeActivity through its Dart method channel and
 * checks what each native handler answers or changes. Each test calls a method the way Dart would
 * and waits for the reply. Work that the handlers post to the main thread is polled with idle and
 * short sleeps under a 30-second deadline. Native calls back into Dart are queued, and each one
 * must be answered before the next is sent, so answerCallsToDart answers them round by round. One
 * stub HTTP server runs for the whole class.
 */
package bridge

import android.webkit.CookieManager
import app.flutter2.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.App
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditRegister
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import queueitsdk.LifecycleOwner
import server.StubServer
import start.OnboardedApp
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The Dart side's waiting room, CAFIS payment SDK (card and bank registration) and message calls of
 * the first Flutter tab reach their native work and are answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BridgeMoreTest {
    /**
     * Read on each use, so it is always the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * The payment factory's responder and the list of started queue engines are static. Both are
     * cleared after each test, so a responder set in one test cannot answer another test's payment
     * calls, and started holds no engines from earlier tests.
     */
    @After
    fun resetStandIns() {
        CSPApiFactory.responder = null
        LifecycleOwner.started.clear()
    }

    @Test
    fun waitingRoomOpensOncePerQueueAndItsCookiesReachTheWebPages() {
        val tab = startTab()
        val room = hashMapOf("customerId" to "dorritor", "eventId" to "sale0101")
        assertTrue(tab.call("openWaitingRoom", room).isSuccess)
        // single() also proves that the first open started exactly one engine.
        val engine = LifecycleOwner.started.single()
        assertEquals("dorritor", engine.customerId)
        assertEquals("sale0101", engine.eventOrAliasId)
        assertTrue(engine.isRunning)
        // While that room is open, the same queue is not opened again; once its page closes it can be.
        tab.call("openWaitingRoom", room)
        assertEquals(1, LifecycleOwner.started.size)
        // Calling n() on the engine's queue listener ends the open room in this test. After that,
        // the same queue is accepted again and a second engine starts.
        engine.queueListener.n()
        tab.call("openWaitingRoom", room)
        assertEquals(2, LifecycleOwner.started.size)
        // A missing key is reported with the value null, here for eventId.
        assertEquals("invalid customerId: dorritor, eventId: null",
            tab.call("openWaitingRoom", hashMapOf("customerId" to "dorritor")).errorMessage)

        val cookie = "QueueITAccepted-SDFrts345E-V3_sale0101=EventId%3Dsale0101"
        assertTrue(tab.call("queueItAcceptedCookiesDidUpdate", hashMapOf("cookieStrings" to arrayListOf(cookie))).isSuccess)
        // The cookie reaches the CookieManager through main-thread work. The loop idles the looper
        // and sleeps 10 ms at a time until any cookie exists for the base URL or 30 s pass. The
        // assertion after it then looks for the accepted-queue cookie by name.
        val end = System.currentTimeMillis() + 30_000
        while (CookieManager.getInstance().getCookie(tab.endpoint.getBaseUrl()).orEmpty().isEmpty() && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(10)
        }
        assertTrue(CookieManager.getInstance().getCookie(tab.endpoint.getBaseUrl()).orEmpty().contains("QueueITAccepted-SDFrts345E-V3_sale0101"))
    }

    @Test
    fun cardRegistrationGoesThroughThePaymentSdk() {
        val tab = startTab()
        assertEquals(true, tab.call("cafisInitializeSdk", hashMapOf("mode" to "STAGING")).value)
        assertEquals("STAGING", CSPApiFactory.mode)
        val card = hashMapOf<String, Any>("accountType" to "credit", "accountNum" to "4111111111111111",
            "expiryDate" to "1230", "cvv" to "123", "limitType" to "1")
        // No payment service answers unless one is set: the refusal reaches Dart with the SDK's code.
        val refused = tab.call("cafisRegisterCreditCard", card)
        // The SDK's refusal code arrives as the reply's errorCode, with no value.
        assertEquals("E000404", refused.errorCode)

        var sentCardNumber: String? = null
        // The responder answers each registration in the test. It records the card number the SDK
        // was given, fills the result DTO and returns true, so the registration succeeds.
        CSPApiFactory.responder = CSPApiFactory.Responder { api ->
            val register = api as CSPAccountCreditRegister
            sentCardNumber = register.dto.accountNum
            register.resultDto.accountNum = "PM-0001"
            register.resultDto.accountMethod = "credit"
            true
        }
        val registered = tab.call("cafisRegisterCreditCard", card)
        assertEquals("4111111111111111", sentCardNumber)
        // limitType comes back null because the responder never sets it on the result DTO,
        // although the request carried limitType "1".
        assertEquals(mapOf("accountNum" to "PM-0001", "limitType" to null, "accountMethod" to "credit"), registered.value)
    }

    @Test
    fun readMessageIdsBadgeAndDeviceTokenAreAnswered() {
        val tab = startTab()
        assertTrue(tab.call("saveReadMessageIds", hashMapOf("ids" to arrayListOf("M-1", "M-2"))).isSuccess)
        var readIds = emptyList<Any?>()
        val end = System.currentTimeMillis() + 30_000
        // Saving is not awaited by the reply, so getReadMessageIds is asked again every 10 ms
        // until both ids appear or 30 s pass. The assertion message below shows the last list
        // read.
        while (!readIds.containsAll(listOf("M-1", "M-2")) && System.currentTimeMillis() < end) {
            readIds = tab.call("getReadMessageIds").value as List<*>
            Thread.sleep(10)
        }
        assertTrue(readIds.toString(), readIds.containsAll(listOf("M-1", "M-2")))

        tab.globalNavigationViewModel.hasUnreadMessage.set(true)
        assertTrue(tab.call("didOpenMessageBox").isSuccess)
        assertFalse(tab.globalNavigationViewModel.hasUnreadMessage.get())
        // Native calls to Dart go out one at a time, so the badge call can wait behind earlier
        // unanswered calls. Answering all of them lets toggleMessageBadge reach the recorded
        // calls.
        tab.answerCallsToDart()
        val badge = tab.engine.getCallsToDart().last { it.method == "toggleMessageBadge" }
        assertEquals(mapOf("showBadge" to false), badge.arguments)

        // The device token is read from the common preferences at the time of the call, so setting
        // it just before the call is enough.
        app.commonPreferences.setFcmToken("fcm-token-1")
        assertEquals("fcm-token-1", tab.call("getDeviceToken").value)
    }

    @Test
    fun settingsBasketAndLinkageAreStoredAndReadBack() {
        val tab = startTab()
        assertTrue(tab.call("setIqSetting", hashMapOf("status" to "2")).isSuccess)
        // The IQ setting is answered as the saved string "2". The video playback setting below
        // comes back as the number 1, although it was saved as the string "1".
        assertEquals("2", tab.call("getIqSetting").value)
        assertTrue(tab.call("setVideoPlayBackSetting", hashMapOf("status" to "1")).isSuccess)
        assertEquals(1, tab.call("getVideoPlaybackSetting").value)
        assertTrue(tab.call("syncBasketInfo", hashMapOf("basketId" to "B-100", "basketETag" to "etag-7")).isSuccess)
        assertEquals("B-100", tab.call("getBasketId").value)
        // A freshly started app reports no linkage and no enabled pay, so both flags read false.
        assertEquals(false, tab.call("getLinkageStatus").value)
        val payData = tab.call("getMigrationPayData").value as Map<*, *>
        assertEquals(false, payData["hasEnabledPay"])
    }

    @Test
    fun productPageOpensAsAFlutterRoute() {
        val tab = startTab()
        assertTrue(tab.call("openPdp", hashMapOf("productId" to "E123456-000", "colorDisplayCode" to "09",
            "priceGroupSeq" to "00")).isSuccess)
        // The route call reaches Dart only after the queued calls ahead of it are answered.
        tab.answerCallsToDart()
        val route = tab.engine.getCallsToDart().last { it.method == "openFlutterRoute" }
        val path = (route.arguments as Map<*, *>)["path"] as String
        // Only the path prefix and two parameters are checked, so the order of the query
        // parameters does not matter.
        assertTrue(path, path.startsWith("/pdp?") && path.contains("productId=E123456-000") && path.contains("colorDisplayCode=09"))
    }

    /** Answers every call that native code made to Dart, as the Dart side would, until none is left waiting. */
    private fun FlutterSingleContainerFragment.answerCallsToDart() {
        // Runs at most 100 rounds. Each round idles, picks out the calls not yet in answered and
        // answers them with null. Answering can release further queued calls, so the loop returns
        // at the first round that finds nothing new.
        repeat(100) {
            idle()
            val waiting = engine.getCallsToDart().filter { answered.add(it) }
            if (waiting.isEmpty()) return
            waiting.forEach { it.result?.success(null) }
        }
    }

    /**
     * Compares by identity, so two recorded calls with equal method and arguments are still told
     * apart. JUnit makes a new test instance for each test, so each test starts with an empty set.
     */
    private val answered: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

    companion object {
        // Started before the first test and stopped after the last, so all tests of the class
        // share this server.
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
