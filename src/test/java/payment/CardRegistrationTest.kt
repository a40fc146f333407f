/*
 * Drives the card registration screen under Robolectric. Each test opens the activity, finds its
 * one registration fragment and loads the pay account linkage. It then types a card, taps submit
 * and polls the main looper until an outcome shows: the activity finishing with a result, an error
 * dialog's texts, or per-field error flags. The SDK factory is initialized before each test and
 * its responder is cleared after. A responder sees the register call, can fill its result and
 * returns whether the call succeeds. One stub server serves the whole class.
 */
package payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.cardregistration.CardRegistrationFragment
import app.payment3.ThreeDSecureErrorDialog
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditRegister
import jp.cafis.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import start.ScreenDump

/**
 * Card registration (CardRegistrationActivity, opened from the payment methods' add button): the
 * member types a card, submits it, and the payment SDK stand-in answers as a test's responder says
 * (it declines without one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class CardRegistrationTest {

    /**
     * Runs before each test, so every test, including the one that sets no responder, submits
     * through an initialized factory.
     */
    @Before fun initializeSdk() {
        // The app initializes the SDK at pay start (the Flutter side's CAFIS call); the card form comes later.
        CSPApiFactory.initialize(RuntimeEnvironment.getApplication(), "STAGING")
    }

    /**
     * Clears the responder after each test, so one set by one test cannot answer another test's
     * submit; the decline test depends on starting with none.
     */
    @After fun clearResponder() { CSPApiFactory.responder = null }

    /**
     * Drains the main looper ten times with a 20 ms pause between rounds, about 200 ms in all, so
     * work that other threads post back to the main thread gets time to arrive and run.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Idles until the condition holds or 30 seconds pass; on timeout it returns without failing,
     * so callers assert the condition again afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) idle()
    }

    /**
     * Builds the activity through create, start and resume from an explicit intent, then drains
     * the looper so the fragment is attached before it is looked up.
     */
    private fun openForm(): Pair<ActivityController<CardRegistrationActivity>, CardRegistrationFragment> {
        val application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(CardRegistrationActivity::class.java,
            Intent(application, CardRegistrationActivity::class.java)).setup()
        idle()
        // single throws unless exactly one registration fragment is attached.
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<CardRegistrationFragment>().single()
        // The member's pay account setting, as the app's start publishes it (the stored linkage, as loadLinkage gives it).
        fragment.binding.vm!!.accountDataManager.loadLinkage(true, false).blockingAwait()
        // Lets work that the linkage load posted to the main thread run before the caller reads
        // the form.
        idle()
        return controller to fragment
    }

    /**
     * Fills all four inputs, then idles so the form's validation sees the texts before the caller
     * reads the submit button's enabled state.
     */
    private fun typeCard(fragment: CardRegistrationFragment, number: String, expiry: String, cvv: String, label: String) {
        fragment.binding.cardNumberInput.setText(number)
        fragment.binding.expiryDateInput.setText(expiry)
        fragment.binding.cvvInput.setText(cvv)
        fragment.binding.accountLabelInput.setText(label)
        idle()
    }

    /**
     * Waits for a 3-D Secure error dialog among the fragment's children that is actually showing,
     * then collects every text in its window's view tree. If none shows in time it returns an
     * empty list, so the caller's contains check fails and prints that list.
     */
    private fun shownErrorDialogTexts(fragment: CardRegistrationFragment): List<String> {
        var dialog: ThreeDSecureErrorDialog? = null
        waitUntil {
            // Looked up again on each poll, because the dialog fragment is added only after the
            // submit is answered.
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<ThreeDSecureErrorDialog>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        return dialog?.dialog?.window?.decorView?.let { ScreenDump.texts(it) } ?: emptyList()
    }

    @Test
    fun aTypedCardIsRegisteredWithThreeDSecureAndTheFormClosesWithOk() {
        // Records each register call the responder sees, so the test can check that exactly one
        // was made and what it carried.
        val requests = mutableListOf<CSPAccountCreditRegister>()
        // Returning true makes the call succeed; the account number set on the result is what the
        // registered subject should then report.
        CSPApiFactory.responder = CSPApiFactory.Responder { api ->
            val register = api as CSPAccountCreditRegister
            requests += register
            // The issuer's 3-D Secure page, which the SDK asks the app to show.
            register.dto.delegate?.showWebPage(Intent(Intent.ACTION_VIEW, Uri.parse("https://acs.example/3ds")))
            (register.resultDto as CSPAccountRegisterResultDto).accountNum = "card-77"
            true
        }
        val (controller, fragment) = openForm()
        val activity = controller.get()
        // Subscribed before the submit, so any value emitted during it is recorded.
        val registered = fragment.paymentDataManager.paymentCardRegisteredSubject.test()
        // With every input empty, submit starts disabled.
        assertFalse(fragment.binding.submitButton.isEnabled)

        typeCard(fragment, "4111111111111111", "12/30", "123", "MY CARD")
        assertTrue(fragment.binding.submitButton.isEnabled)
        fragment.binding.submitButton.performClick()
        // Registration ends with the activity finishing, so that is the condition to wait on.
        waitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val dto = requests.single().dto
        // Traces the typed values into the request: number, expiry and CVV map directly, the label
        // "MY CARD" lands in optionalData1, and optionalData2 carries the expiry "12/30" a second
        // time.
        assertEquals(listOf("4111111111111111", "12/30", "123", "MY CARD", "12/30"),
            listOf(dto.accountNum, dto.expiryDate, dto.cvv, dto.optionalData1, dto.optionalData2))
        assertTrue(dto.isThreeDSecure)
        // The page the SDK asked the app to show is started from the activity as the next intent,
        // so its data is the same URL.
        assertEquals("https://acs.example/3ds", shadowOf(activity).nextStartedActivity.data.toString())
        // The subject emits pairs; the second element is the account number the responder set.
        assertEquals("card-77", registered.values().single().second)
    }

    @Test
    fun aDeclinedCardShowsTheCardErrorAndKeepsTheForm() {
        // No responder is set for this test, so the submit gets the factory's answer without one.
        val (controller, fragment) = openForm()
        typeCard(fragment, "4111111111111111", "12/30", "123", "MY CARD")
        fragment.binding.submitButton.performClick()

        val texts = shownErrorDialogTexts(fragment)
        assertTrue(texts.toString(), "This card cannot be used. Please register another card." in texts)
        // After the decline the form stays open, so the member can enter another card.
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun aCardWithoutThreeDSecureShowsThatErrorWithItsHelpLink() {
        // A failed answer with status 400 and this development code is expected to produce the 3-D
        // Secure message and a Details link in the dialog.
        CSPApiFactory.responder = CSPApiFactory.Responder { api ->
            api.resultDto.statusCode = "400"
            api.resultDto.developmentMessage = "E510006"
            api.resultDto.errorMessage = "3-D Secure is not available"
            false
        }
        val (_, fragment) = openForm()
        typeCard(fragment, "4111111111111111", "12/30", "123", "MY CARD")
        fragment.binding.submitButton.performClick()

        val texts = shownErrorDialogTexts(fragment)
        assertTrue(texts.toString(), "This card cannot be registered because it does not support 3-D Secure." in texts)
        assertTrue(texts.toString(), "Details" in texts)
    }

    @Test
    fun anInputErrorOfTheSdkMarksTheNamedFieldWithoutADialog() {
        // Here the failure names a field: the matching error flag must be set and no dialog shown.
        CSPApiFactory.responder = CSPApiFactory.Responder { api ->
            api.resultDto.statusCode = "400"
            api.resultDto.developmentMessage = "E000002"
            api.resultDto.errorMessage = "invalid parameter: cvv"
            false
        }
        val (controller, fragment) = openForm()
        typeCard(fragment, "4111111111111111", "12/30", "123", "MY CARD")
        val viewModel = fragment.binding.vm!!
        fragment.binding.submitButton.performClick()
        // Waits on the flag itself, since no dialog appears to signal that the answer arrived.
        waitUntil { viewModel.cvvError.get() }

        assertTrue(viewModel.cvvError.get())
        // Only the field named in the error is marked; the card number stays unflagged.
        assertFalse(viewModel.accountNumberError.get())
        assertTrue(fragment.childFragmentManager.fragments.none { it is ThreeDSecureErrorDialog })

        // The toolbar's up arrow leaves the form without a result.
        ScreenDump.tapUp(controller.get())
        assertTrue(controller.get().isFinishing)
        // Nothing set a result before the up tap, so the shadow reports the canceled code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
    }

    /**
     * One stub server is shared by every test in the class, started before the first and stopped
     * after the last.
     */
    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
