/*
 * Drives BankRegistrationActivity from the bank list to the account form. A StubServer supplies
 * the bank list, and a responder installed on CSPApiFactory answers the payment SDK's calls. The
 * SDK is initialized before each test and the responder is cleared after it. openFormOf walks the
 * list, the search, the bank's row and its terms to reach the form. answerInputInformation fills
 * the query result that decides which fields the form asks for. The tests then check a
 * registration's DTO and result, the duplicate error dialog, and the retry after a declined query.
 */
package payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import bankinput.BankInputFormFragment
import bankinput.BankPayTermsOfUseFragment
import com.dorritor.kr.catalogue.R
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity
import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayRegister
import jp.cafis.sppay.sdk.api.account.instant.CSPAccountInstantInputInformationQuery
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import start.OnboardedApp
import start.ScreenDump

/**
 * Bank account registration (BankRegistrationActivity, opened from the payment methods' add
 * button): the bank list from the pay API, its search, the bank's terms, then the account form,
 * whose required fields the payment SDK stand-in's input-information query gives (it declines
 * without a test's responder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BankRegistrationTest {

    @Before fun initializeSdk() {
        // The app initializes the SDK at pay start (the Flutter side's CAFIS call); the bank form comes later.
        CSPApiFactory.initialize(RuntimeEnvironment.getApplication(), "STAGING")
    }

    /**
     * Clearing the responder keeps one test's answers from reaching the SDK calls of the next
     * test.
     */
    @After fun clearResponder() { CSPApiFactory.responder = null }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Polls for up to 30 s of wall time and returns quietly on a timeout; the caller's next
     * assertion then reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) idle()
    }

    private fun texts(activity: Activity) = ScreenDump.texts(activity.window.decorView)

    /** The bank's form, reached as the member does: the list, a search, the bank's row, its terms. */
    private fun openFormOf(activity: BankRegistrationActivity, search: String, bankName: String): BankInputFormFragment {
        // The full list counts as loaded once a known bank name shows in the screen texts.
        waitUntil { "Mizuho Bank" in texts(activity) }
        activity.findViewById<EditText>(R.id.search_text).setText(search)
        activity.findViewById<View>(R.id.search_button).performClick()
        idle()
        val listed = texts(activity)
        // The search must narrow the list: the chosen bank shows, and a bank that does not match
        // the search is gone.
        assertTrue(listed.toString(), bankName in listed && "Sumitomo Mitsui Banking" !in listed)
        val list = activity.findViewById<RecyclerView>(R.id.bank_list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { bankName in ScreenDump.texts(it) }.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is BankPayTermsOfUseFragment && it.isResumed } }
        // single() fails if more than one terms fragment is attached.
        activity.supportFragmentManager.fragments.filterIsInstance<BankPayTermsOfUseFragment>().single().binding.agreeButton.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is BankInputFormFragment && it.isResumed } }
        return activity.supportFragmentManager.fragments.filterIsInstance<BankInputFormFragment>().single()
    }

    /**
     * Marks branch code, account number and deposit type as required and the account name as not
     * required; returning true answers the query as accepted.
     */
    private fun answerInputInformation(api: CSPApiBase): Boolean {
        val query = api as CSPAccountInstantInputInformationQuery
        query.resultDto.branchCodeFlag = true
        query.resultDto.accountNumFlag = true
        query.resultDto.depositTypeFlag = true
        query.resultDto.accountNameFlag = false
        return true
    }

    @Test
    fun anAccountOfASearchedBankIsRegisteredWithTheFieldsTheBankRequires() {
        val registrations = mutableListOf<CSPAccountBankPayRegister>()
        // The responder sees every SDK call: it answers the two calls this flow makes and declines
        // any other.
        CSPApiFactory.responder = CSPApiFactory.Responder { api ->
            when (api) {
                is CSPAccountInstantInputInformationQuery -> answerInputInformation(api)
                is CSPAccountBankPayRegister -> {
                    registrations += api
                    // Asks the delegate to open the bank's authentication page; that intent is
                    // checked at the end as the next started activity.
                    api.dto.delegate?.showWebPage(Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/auth")))
                    api.resultDto.accountNum = "bank-5"
                    true
                }
                else -> false
            }
        }
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BankRegistrationActivity::class.java)).setup().get()
        val form = openFormOf(activity, "PayPay", "PayPay Bank")
        val branchCode = activity.findViewById<EditText>(R.id.form_branch_code)
        val accountNumber = activity.findViewById<EditText>(R.id.form_account_number)
        val depositType = activity.findViewById<EditText>(R.id.form_deposit_type)
        val register = activity.findViewById<View>(R.id.form_register_button)
        // The required-field flags arrive asynchronously from the query, so the fields are filled
        // only once the form has them.
        waitUntil { form.viewModel.accountInfo.get()?.branchCodeFlag == true }
        assertTrue(texts(activity).toString(), "PayPay Bank" in texts(activity))

        branchCode.setText("123")
        accountNumber.setText("1234567")
        // Branch code and account number alone leave register disabled, because the deposit type
        // is still missing.
        assertFalse(register.isEnabled)
        // Focusing the deposit type field opens a picker dialog.
        depositType.requestFocus()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Picking row 0 shows Ordinary; the DTO below carries 1 for it.
        picker.listView.performItemClick(picker.listView, 0, 0)
        idle()
        assertEquals("Ordinary", depositType.text.toString())
        assertTrue(register.isEnabled)

        register.performClick()
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val dto = registrations.single().dto
        // The bank code comes from the chosen bank; the other three come from the form.
        assertEquals(listOf("0033", "123", "1234567", "1"), listOf(dto.bankCode, dto.branchCode, dto.accountNum, dto.depositType))
        // The account name stays null because the query marked it as not required.
        assertNull(dto.accountName)
        assertEquals("https://bank.example/auth", shadowOf(activity).nextStartedActivity.data.toString())
        // Confirms that the bank list came from the server's banks endpoint.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET ") && "/uqpay/banks" in it })
    }

    @Test
    fun anAccountThatIsRegisteredAlreadyShowsTheDuplicateErrorAndKeepsTheForm() {
        // The register call is declined with a status, a development message and an error message;
        // the input query is still answered, so the form fills.
        CSPApiFactory.responder = CSPApiFactory.Responder { api ->
            if (api is CSPAccountBankPayRegister) {
                api.resultDto.statusCode = "400"
                api.resultDto.developmentMessage = "E500001"
                api.resultDto.errorMessage = "already registered"
                false
            } else {
                answerInputInformation(api)
            }
        }
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BankRegistrationActivity::class.java)).setup().get()
        val form = openFormOf(activity, "MUFG", "MUFG Bank")
        waitUntil { form.viewModel.accountInfo.get()?.branchCodeFlag == true }
        // Sets the deposit type on the view model directly and skips the picker, which the first
        // test covers.
        form.viewModel.depositType.set(bankinput.DepositType.SAVINGS)
        activity.findViewById<EditText>(R.id.form_branch_code).setText("456")
        activity.findViewById<EditText>(R.id.form_account_number).setText("7654321")
        activity.findViewById<View>(R.id.form_register_button).performClick()

        var shown = emptyList<String>()
        waitUntil {
            // The error shows as a ThreeDSecureErrorDialog child of the form; its texts are kept
            // in shown for the assertion below.
            val dialog = form.childFragmentManager.fragments.filterIsInstance<app.payment3.ThreeDSecureErrorDialog>().firstOrNull()?.dialog
            shown = dialog?.takeIf { it.isShowing }?.window?.decorView?.let { ScreenDump.texts(it) } ?: emptyList()
            shown.isNotEmpty()
        }
        assertTrue(shown.toString(), "This bank account is already registered." in shown)
        // A declined registration leaves the activity open with the form.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRefusedInputInformationQueryOffersARetryThatLoadsTheForm() {
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BankRegistrationActivity::class.java)).setup().get()
        // No responder is set, so the input query is declined and the error dialog appears.
        val form = openFormOf(activity, "Mizu", "Mizuho Bank")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val shown = ScreenDump.texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "Something went wrong. Please try again." in shown && "Try again" in shown)
        // After the decline, the form's flags stay false.
        assertFalse(form.viewModel.accountInfo.get()!!.branchCodeFlag)

        // Installing a responder before the retry lets the second query succeed.
        CSPApiFactory.responder = CSPApiFactory.Responder { api -> answerInputInformation(api) }
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { form.viewModel.accountInfo.get()?.branchCodeFlag == true }

        // The deposit type flag from the answered query turns the deposit field on.
        assertTrue(form.viewModel.depositField.get())
        assertEquals("0001", form.viewModel.accountInfo.get()!!.bankCode)

        // The form's up arrow goes back to the bank's terms; back on the bank list, its up arrow leaves without a result.
        ScreenDump.tapUp(activity)
        waitUntil { activity.supportFragmentManager.fragments.any { it is BankPayTermsOfUseFragment && it.isResumed } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is BankInputFormFragment })
        // Back from the terms returns to the bank list, and only there does the up arrow leave the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.supportFragmentManager.fragments.any { it is bankinput.BankSelectionFragment && it.isResumed } }
        ScreenDump.tapUp(activity)
        assertTrue(activity.isFinishing)
        // Leaving without a registration sets RESULT_CANCELED, unlike the RESULT_OK of a completed
        // one.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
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
