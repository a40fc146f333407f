/*
 * Drives the payment-methods screen under Robolectric against one StubServer shared by the class.
 * One test makes a method the default and removes one through its menu; the other two run the
 * linkage activity's sign-in web view to a granted or a refused result. Each test starts from
 * empty pay preferences, opens CardListActivity and takes the CardListFragment nested in its tab
 * fragment. It then alternates taps with idle(), which drains the main looper between short sleeps
 * so that answers from background threads can land. waitFor polls a condition the same way and
 * lets the next assertion report a timeout.
 */
package payment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.dpay.DPayLinkFragment
import app.payment.DPayResult
import androidx.lifecycle.ViewModelProvider
import app.payment2.AccountMenuDialogFragment
import app.payment2.CardListViewModel
import app.payment2.CardOptionAdapter
import app.payment2.CardOptionClickListener
import app.payment2.CardListFragment
import app.payment2.PaymentCardTabFragment
import app.payment2.RemovePaymentDialogFragment
import dialog.ConfirmDialogFragment
import jp.cafis.sppay.sdk.api.account.CSPAccountDelete
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import provision.CreditCardAccount
import server.StubServer
import start.OnboardedApp
import start.setOnline
import start.ScreenDump

/**
 * Changes to the payment methods: the default and the removal from a method's menu, and adding
 * d払い, whose linkage (DPayRegistrationActivity) signs in at docomo (the stand-in server's token
 * endpoint approves only the codes a test approved) and ends with the linked open id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PaymentMethodChangesTest {

    /**
     * JUnit builds a new test instance for each test, so this holds the application Robolectric
     * created for the running test.
     */
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun emptyPayState() {
        // PaymentLocal keeps one preferences object per process, so without this clear a default
        // or card stored by an earlier test would carry into the next.
        payPreferences().edit().clear().commit()
    }

    /**
     * setup() runs the activity through create, start and resume. The two single() calls fail the
     * test if the tab fragment or its card list is missing or duplicated.
     */
    private fun openPaymentMethods(): Pair<CardListActivity, CardListFragment> {
        // The intent is given explicitly so the activity sees the same kind of launch the app
        // would send.
        val activity = Robolectric.buildActivity(CardListActivity::class.java,
            Intent(application, CardListActivity::class.java)).setup().get()
        idle()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<PaymentCardTabFragment>().single()
        return activity to tabs.childFragmentManager.fragments.filterIsInstance<CardListFragment>().single()
    }

    /**
     * Ten rounds of draining the main looper with 20 ms sleeps, about 200 ms. Work posted by
     * background threads during a sleep runs in the next round.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Checks done between idle() rounds until it holds or 30 s pass, and never throws on timeout.
     * The closing idle() runs whatever the step that satisfied done posted.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) idle()
        idle()
    }

    /**
     * The tests rely on ScreenDump's order, in which a row's label is directly followed by its
     * "Default" badge when it is the default.
     */
    private fun texts(activity: Activity) = ScreenDump.texts(activity.window.decorView)

    /** The clickable row that shows [text]. */
    private fun row(root: View, text: String): View {
        // Depth-first search for the first TextView whose whole text equals text.
        fun find(view: View): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View = find(root) ?: throw AssertionError("no $text in ${ScreenDump.texts(root)}")
        // Climbs from the label to the nearest ancestor with a click listener, which is the row
        // that a tap acts on.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    @Test
    fun aMethodIsMadeTheDefaultOrRemovedFromItsMenu() {
        // The account list served to the screen: two credit cards and no accounts of the other
        // kinds. card-1 is stored as the default before the screen opens.
        server.payAccounts = "{\"bankAccounts\":[],\"creditCards\":[{\"id\":\"card-1\",\"displayName\":\"VISA ****1111\"}," +
            "{\"id\":\"card-2\",\"displayName\":\"JCB ****2222\"}],\"dPay\":[]}"
        payPreferences().edit().putString("designated_id", "card-1").commit()
        val (activity, list) = openPaymentMethods()
        waitFor { "JCB ****2222" in texts(activity) }

        row(activity.window.decorView, "JCB ****2222").performClick()
        idle()
        // Tapping the row opened this menu. Item 0 makes JCB the default, which is written to
        // designated_id asynchronously, so the next line polls the stored value.
        val menu = list.childFragmentManager.fragments.filterIsInstance<AccountMenuDialogFragment>().single()
        shadowOf(menu.dialog as AlertDialog).clickOnItem(0)
        waitFor { list.repository.local.sharedPreferences.getString("designated_id", "") == "card-2" }
        assertEquals("card-2", list.repository.local.sharedPreferences.getString("designated_id", ""))

        // The option sheet's row that makes a method the default acts online only.
        val visa = CreditCardAccount("card-1", CreditCardAccount.CardBrand.VISA, "****1111", "VISA ****1111")
        // The adapter is built directly for the VISA card and shares the fragment's
        // CardListViewModel, so its click reaches the same repository the list uses.
        val options = CardOptionAdapter(visa, ViewModelProvider(list)[CardListViewModel::class.java])
        // Offline goes first: the click at position 2 must leave card-2, the value the menu step
        // stored. Online, the same click then stores card-1.
        for (online in listOf(false, true)) {
            setOnline(online)
            CardOptionClickListener(options, 2).onClick(null)
            if (online) waitFor { list.repository.local.sharedPreferences.getString("designated_id", "") == "card-1" } else idle()
            assertEquals(if (online) "card-1" else "card-2", list.repository.local.sharedPreferences.getString("designated_id", ""))
        }

        // The default (VISA) is removed through the payment SDK's delete (the test plays the service,
        // whose deletion the pay API then lists): refused, the error shows and the row stays; then
        // accepted, its row goes and JCB becomes the default, shown and stored.
        CSPApiFactory.initialize(application, "STAGING")
        // Each account id the SDK responder receives, so the test can count the delete attempts.
        val deleted = mutableListOf<String?>()
        fun remove(accept: Boolean) {
            // Plays the SDK's delete. It records the id, removes card-1 from the served account
            // list only when accepting, and returns accept as the outcome.
            CSPApiFactory.responder = CSPApiFactory.Responder { api ->
                deleted += (api as CSPAccountDelete).dto.accountId
                if (accept) server.payAccounts = server.payAccounts.replace("{\"id\":\"card-1\",\"displayName\":\"VISA ****1111\"},", "")
                accept
            }
            // The menu taps are throttled (click_duration): a second tap within it is dropped.
            Thread.sleep(application.resources.getInteger(com.dorritor.kr.catalogue.R.integer.click_duration).toLong())
            row(activity.window.decorView, "VISA ****1111").performClick()
            idle()
            // last() takes the newest menu, since earlier ones may still be registered. Item 1
            // leads to RemovePaymentDialogFragment, whose positive button confirms the removal.
            val secondMenu = list.childFragmentManager.fragments.filterIsInstance<AccountMenuDialogFragment>().last()
            shadowOf(secondMenu.dialog as AlertDialog).clickOnItem(1)
            idle()
            val remove = list.childFragmentManager.fragments.filterIsInstance<RemovePaymentDialogFragment>().last()
            (remove.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Rx errors that no subscriber takes are collected here instead of crashing the test. The
        // list must stay empty through both removals.
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        remove(accept = false)
        // A refused delete shows up as a ConfirmDialogFragment whose message begins with the
        // general app error text.
        waitFor { list.childFragmentManager.fragments.any { it is ConfirmDialogFragment } }
        val refusal = list.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertTrue(shadowOf(refusal.dialog as AlertDialog).message.startsWith(application.getString(com.dorritor.kr.catalogue.R.string.text_app_error_general)))
        // One attempt for card-1, and VISA keeps its Default badge, because the refusal changed
        // nothing.
        assertEquals(listOf("card-1"), deleted)
        assertEquals("Default", texts(activity).let { it[it.indexOf("VISA ****1111") + 1] })
        refusal.dismiss()

        // After the refusal dialog was dismissed, the same path is run again with the delete
        // accepted.
        remove(accept = true)
        waitFor { "VISA ****1111" !in texts(activity) }
        // It stays gone when the list is reloaded.
        val fetches = server.requests().count { "uqpay/accounts" in it }
        list.onRefresh()
        waitFor { server.requests().count { "uqpay/accounts" in it } > fetches }
        // Both hooks are cleared before the assertions, so a failing assertion cannot leave them
        // set for the following tests.
        CSPApiFactory.responder = null
        RxJavaPlugins.reset()

        // Two attempts, both for card-1: the refused one and the accepted one.
        assertEquals(listOf("card-1", "card-1"), deleted)
        assertTrue(errors.toString(), errors.isEmpty())
        val shown = texts(activity)
        assertFalse(shown.toString(), "VISA ****1111" in shown)
        assertEquals(shown.toString(), "Default", shown[shown.indexOf("JCB ****2222") + 1])
        val stored = list.repository.local.sharedPreferences
        assertEquals("card-2", stored.getString("designated_id", ""))
        // default_card holds JSON with id, code and name. Here it holds JCB with the credit card
        // code, after VISA's removal moved the default.
        assertEquals("{\"id\":\"card-2\",\"code\":\"UQPAY_CREDIT_CARD\",\"name\":\"JCB ****2222\"}", stored.getString("default_card", null))
    }

    @Test
    fun addingDPayOpensItsLinkageWhichEndsWithTheLinkedOpenId() {
        val (activity, _) = openPaymentMethods()
        waitFor { "d払い" in texts(activity) }
        row(activity.window.decorView, "d払い").performClick()
        idle()
        // The row starts the linkage for a result, and this takes that request from the shadow
        // activity's queue.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DPayRegistrationActivity::class.java.name, started.intent.component!!.className)

        // Starts the linkage with the intent the screen sent, as the system would.
        val (linkage, fragment) = openLinkage(started.intent)
        val webView = fragment.requireView() as WebView
        val signIn = shadowOf(webView).lastLoadedUrl
        // The sign-in page is the authorize endpoint under the catalogue.endpoint system property,
        // and it carries the fragment's state.
        assertTrue(signIn, signIn.startsWith(System.getProperty("catalogue.endpoint") + "/authorize?response_type=code"))
        assertTrue(signIn, signIn.contains("state=${fragment.state}"))

        // The server's token endpoint will exchange only this code, and answers with open-id-1.
        server.approveDocomoCode("docomo-code-1", "open-id-1")
        // Handing the redirect URL to the web view client acts as the web view following it. A
        // true result means the client handled the load itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "${fragment.redirectUri}?code=docomo-code-1&state=${fragment.state}"))
        // The activity finishes only once the token exchange has answered, so this waits for the
        // whole exchange.
        waitFor { linkage.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(linkage).resultCode)
        assertEquals("open-id-1", shadowOf(linkage).resultIntent.getStringExtra("openID"))
        assertTrue(server.requests().any { it.startsWith("POST /token") })
    }

    @Test
    fun aSignInThatDocomoRefusesLeavesDPayUnlinked() {
        // Opened directly with a bare intent, without going through the list screen.
        val (linkage, fragment) = openLinkage(Intent(application, DPayRegistrationActivity::class.java))
        // Subscribed before the redirect, so the result emitted on failure is recorded.
        val results = linkage.paymentSubjects.dPayResultSubject.test()
        val webView = fragment.requireView() as WebView

        // This code was never approved, so the token endpoint refuses it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "${fragment.redirectUri}?code=not-approved&state=${fragment.state}")
        waitFor { linkage.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(linkage).resultCode)
        // Exactly one DPayResult is emitted, and it is marked unsuccessful.
        assertFalse((results.values().single() as DPayResult).success)
    }

    /**
     * Builds the linkage activity from intent and returns it with its single DPayLinkFragment,
     * which owns the sign-in WebView.
     */
    private fun openLinkage(intent: Intent): Pair<DPayRegistrationActivity, DPayLinkFragment> {
        val linkage = Robolectric.buildActivity(DPayRegistrationActivity::class.java, intent).setup().get()
        idle()
        return linkage to linkage.supportFragmentManager.fragments.filterIsInstance<DPayLinkFragment>().single()
    }

    companion object {
        /**
         * One server for all tests of the class. Data set by one test, such as payAccounts, stays
         * set for the tests that follow.
         */
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
