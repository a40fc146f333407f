/*
 * Checks how the payment-methods screen lists accounts, under Robolectric with a StubServer shared
 * by the class. On opening, the screen asks the server for the cards on file while no method is
 * registered. The tests then hand a successful or failed account result straight to
 * PaymentAccountsSuccessHandler or PaymentAccountsErrorHandler with the fragment's repository, and
 * read the screen texts and stored preferences back.
 */
package payment

import android.content.Intent
import android.os.Looper
import app.payment.PaymentAccountsErrorHandler
import app.payment.PaymentAccountsSuccessHandler
import app.payment2.CardListFragment
import app.payment2.PaymentCardTabFragment
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.uqpay.screens.cardlist.CardListActivity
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
import start.ScreenDump

/**
 * The payment methods (CardListActivity, opened by the pay card's tap): the injected card list
 * shows the accounts that a fetch hands to the app's own handlers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PaymentMethodsTest {

    /**
     * Builds CardListActivity through resume, lets it settle, and returns it with the
     * CardListFragment inside its single tab fragment.
     */
    private fun openPaymentMethods(): Pair<CardListActivity, CardListFragment> {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CardListActivity::class.java,
            Intent(application, CardListActivity::class.java)).setup().get()
        idle()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<PaymentCardTabFragment>().single()
        return activity to tabs.childFragmentManager.fragments.filterIsInstance<CardListFragment>().single()
    }

    /**
     * 25 rounds of draining the main looper with 20 ms sleeps, about half a second per call.
     */
    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Re-reads the screen texts after each idle until text appears or 30 s pass, and returns the
     * last read. It does not fail on timeout; the caller asserts.
     */
    private fun waitForText(activity: CardListActivity, text: String): List<String> {
        val end = System.currentTimeMillis() + 30_000
        var texts = ScreenDump.texts(activity.window.decorView)
        while (text !in texts && System.currentTimeMillis() < end) {
            idle()
            texts = ScreenDump.texts(activity.window.decorView)
        }
        return texts
    }

    @Test
    fun fetchedAccountsAreListedWithTheDesignatedDefaultFirst() {
        // While no method is registered, the list offers the cards on file that pay can take over.
        server.migrationCards = "[{\"cardId\":\"cof-1\",\"brand\":\"MASTER\",\"number\":\"************5454\"}]"
        val (activity, fragment) = openPaymentMethods()
        assertTrue(waitForText(activity, "MASTER").toString(), "MASTER" in ScreenDump.texts(activity.window.decorView))
        // The MASTER card shown must have come from the server's migration-card request.
        assertTrue(server.requests().any { it.startsWith("GET ") && it.contains("/cards?service=uqPayMigration") })
        val manager = fragment.repository
        // card-2 is made the designated default before the handler runs. JCB is expected first
        // even though VISA comes first in the result.
        manager.local.sharedPreferences.edit().putString("designated_id", "card-2").apply()

        // Calls the success handler directly with an OK response, in place of a network fetch.
        PaymentAccountsSuccessHandler(manager).invoke(SPAResponseT("OK", AccountResult(null,
            listOf(CreditCard("card-1", "VISA ****1111"), CreditCard("card-2", "JCB ****2222")), null)))

        val texts = waitForText(activity, "JCB ****2222")
        val default = texts.indexOf("JCB ****2222")
        // The index after JCB's label holds its Default badge, and VISA's label appears after it.
        assertTrue(texts.toString(), default >= 0 && texts[default + 1] == "Default")
        assertTrue(texts.toString(), texts.indexOf("VISA ****1111") > default)
        assertTrue(texts.toString(), "Add a payment method" in texts)
        // The handler also persists the chosen default as JSON with its id, code and name.
        assertEquals("{\"id\":\"card-2\",\"code\":\"UQPAY_CREDIT_CARD\",\"name\":\"JCB ****2222\"}",
            manager.local.sharedPreferences.getString("default_card", null))

        // A swipe refresh (the list's listener) asks the server again.
        val asked = { server.requests().count { it.startsWith("GET ") && it.contains("/uqpay/accounts") } }
        // Account GETs are counted before onRefresh. The loop idles until the count rises or 30 s
        // pass. before > 0 also shows the screen fetched once on opening.
        val before = asked()
        fragment.onRefresh()
        val end = System.currentTimeMillis() + 30_000
        while (asked() == before && System.currentTimeMillis() < end) idle()
        assertTrue(before > 0 && asked() > before)
    }

    @Test
    fun aFailedFetchListsNoAccountAndReportsTheError() {
        val (activity, fragment) = openPaymentMethods()
        val manager = fragment.repository
        // Subscribed before the handler runs, so its single error is recorded.
        val errors = manager.errorSubject.test()

        PaymentAccountsErrorHandler(manager).invoke(IllegalStateException("payment service down"))
        idle()

        assertEquals(1, errors.values().size)
        assertFalse(ScreenDump.texts(activity.window.decorView).toString(),
            "Add a payment method" in ScreenDump.texts(activity.window.decorView))
        // After the failure, the account subject holds an AccountResult whose three parts are all
        // null.
        assertEquals(AccountResult(null, null, null), manager.accountSubject.value)

        // The toolbar's up arrow leaves the payment methods without a result.
        ScreenDump.tapUp(activity)
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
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
