/*
 * Opens the onboarding activity at a chosen page through a boolean intent extra and drives its SMS
 * authentication and landing pages. Each test clears the pay preferences first and afterwards
 * resets the static sign-in test fields. A test sets a verification id so a code can be sent, and
 * an approved code so verification can succeed. Results are read from the preferences the flow
 * writes: the remaining daily send count, the block date, device registration and SMS completion.
 * The controller is kept in a field so a test can recreate the activity.
 */
package payment

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ui.dialog.YesNoDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import onboarding.OnboardingFragment
import onboarding.OnboardingPage
import onboarding.OnboardingPageFragment
import onboarding.SmsAuthErrorDialogFragment
import onboarding.SmsAuthFragment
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

/**
 * The pay onboarding (OnboardingActivity, as the pay card opens it): the SMS authentication with
 * the phone sign-in of the Firebase Auth stand-in, which sends no code and signs nobody in unless
 * the test says so; after a sign-in the device is registered for pay and the payment methods open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PayOnboardingTest {

    private val application = RuntimeEnvironment.getApplication()
    private val preferences = payPreferences()

    @Before
    fun emptyPayState() {
        // commit, so the cleared state is stored before the activity reads it.
        preferences.edit().clear().commit()
    }

    @After
    fun resetSignIn() {
        PhoneAuthProvider.testVerificationId = null
        FirebaseAuth.testApprovedSmsCode = null
        PhoneAuthProvider.lastRequest = null
    }

    /**
     * Set by open; the landing page test recreates the activity through it.
     */
    private lateinit var controller: ActivityController<OnboardingActivity>

    /**
     * Builds the activity with the named extra set to true, so "isSmsAuthPage" or "isLandingPage"
     * chooses the first page shown.
     */
    private fun open(extra: String): OnboardingActivity {
        controller = Robolectric.buildActivity(OnboardingActivity::class.java,
            Intent(application, OnboardingActivity::class.java).putExtra(extra, true)).setup()
        idle()
        return controller.get()
    }

    /**
     * Looks the SMS fragment up on each call, since going to the FAQ and back can replace the
     * instance; single throws unless exactly one is attached.
     */
    private fun smsAuth(activity: OnboardingActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SmsAuthFragment>().single()

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Idles once more after the condition holds or time runs out, so follow-up work runs before
     * the caller asserts.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) idle()
        idle()
    }

    @Test
    fun aSignedInPhoneRegistersTheDeviceForPayAndOpensThePaymentMethods() {
        // Both fields set: the send gets a verification id, and the code 123456 is accepted.
        PhoneAuthProvider.testVerificationId = "verification-1"
        FirebaseAuth.testApprovedSmsCode = "123456"
        val activity = open("isSmsAuthPage")
        val binding = smsAuth(activity).binding

        // With all 11 digits, send is enabled, as the wrong-code test checks.
        binding.layoutSend.textPhone.setText("09012345678")
        binding.layoutSend.buttonSend.performClick()
        idle()
        // Each send uses one daily request; the count, read as 5 when unset, drops to 4.
        assertEquals(4, preferences.getInt("sms_authentication_remaining_count", 5))

        binding.textCode.setText("123456")
        binding.buttonVerify.performClick()
        // Waits until an activity is started and checks in the same step that it is the payment
        // methods list.
        waitFor { shadowOf(activity).nextStartedActivity?.also { assertEquals(CardListActivity::class.java.name, it.component!!.className) } != null }

        assertTrue(preferences.getBoolean("device_registered", false))
        assertTrue(preferences.getBoolean("sms_authentication_completed", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromTheFaqPageTheNumberIsStillSentInInternationalForm() {
        PhoneAuthProvider.testVerificationId = "verification-1"
        val activity = open("isSmsAuthPage")
        // Goes to the FAQ and back; the binding is then fetched again because the fragment may be
        // a new one.
        smsAuth(activity).binding.linkFaq.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val binding = smsAuth(activity).binding

        binding.layoutSend.textPhone.setText("09012345678")
        binding.layoutSend.buttonSend.performClick()
        idle()

        // The leading 0 is dropped and +81 prefixed: 09012345678 is sent as +819012345678.
        assertEquals("+819012345678", PhoneAuthProvider.lastRequest?.phoneNumber)
        assertEquals(4, preferences.getInt("sms_authentication_remaining_count", 5))
    }

    @Test
    fun withoutTheStandInsSignInTheCodeIsNotSentAndTheFailureIsShown() {
        // No verification id is set, so the send fails; the error dialog shows and nothing is
        // marked completed.
        val activity = open("isSmsAuthPage")
        val fragment = smsAuth(activity)

        fragment.binding.layoutSend.textPhone.setText("09012345678")
        fragment.binding.layoutSend.buttonSend.performClick()
        idle()

        assertTrue(fragment.childFragmentManager.fragments.any { it is SmsAuthErrorDialogFragment })
        assertFalse(preferences.getBoolean("sms_authentication_completed", false))
    }

    @Test
    fun aWrongCodeIsRefusedAndSendWaitsForACompleteNumber() {
        PhoneAuthProvider.testVerificationId = "verification-1"
        FirebaseAuth.testApprovedSmsCode = "123456"
        val activity = open("isSmsAuthPage")
        val binding = smsAuth(activity).binding

        // Send starts disabled with no number and stays disabled for the 7 digits of 0901234.
        assertFalse(binding.layoutSend.buttonSend.isEnabled)
        binding.layoutSend.textPhone.setText("0901234")
        assertFalse(binding.layoutSend.buttonSend.isEnabled)
        binding.layoutSend.textPhone.setText("09012345678")
        assertTrue(binding.layoutSend.buttonSend.isEnabled)
        binding.layoutSend.buttonSend.performClick()
        binding.textCode.setText("654321")
        binding.buttonVerify.performClick()
        // canSubmit becoming true again signals that the verify attempt finished; the wrong code
        // 654321 leaves both flags false.
        waitFor { smsAuth(activity).viewModel.canSubmit }

        assertFalse(preferences.getBoolean("device_registered", false))
        assertFalse(preferences.getBoolean("sms_authentication_completed", false))
    }

    @Test
    fun afterTheDailyRequestsTheNumberCannotBeSentUntilTomorrow() {
        // One request is left: this send uses it, the count goes from 1 to 0 and further sends are
        // blocked.
        preferences.edit().putInt("sms_authentication_remaining_count", 1).commit()
        PhoneAuthProvider.testVerificationId = "verification-1"
        val activity = open("isSmsAuthPage")
        val fragment = smsAuth(activity)

        fragment.binding.layoutSend.textPhone.setText("09012345678")
        fragment.binding.layoutSend.buttonSend.performClick()
        idle()

        assertEquals(0, preferences.getInt("sms_authentication_remaining_count", 5))
        assertTrue(fragment.viewModel.isBlocked.get())
        assertFalse(fragment.viewModel.isSubmitEnabled.get())

        // Moves the block date back two days (2 × 86,400,000 ms), so the block counts as expired.
        preferences.edit().putLong("sms_authentication_block_date", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        fragment.viewModel.updateBlockedState()
        assertFalse(fragment.viewModel.isBlocked.get())
        // Read with default 0, so 5 means the reset count was actually stored.
        assertEquals(5, preferences.getInt("sms_authentication_remaining_count", 0))
    }

    @Test
    fun theLandingPageShowsTheOnboardingPages() {
        val activity = open("isLandingPage")

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
        assertTrue(fragment.isVisible)
        // A count above zero shows the pager has pages to show.
        assertTrue(fragment.binding.pager.adapter!!.count > 0)
        // The first page's binding shows the page's text.
        val page = fragment.childFragmentManager.fragments.filterIsInstance<OnboardingPageFragment>().first()
        assertEquals(application.getString(OnboardingPage.FIRST.desc), page.binding.descText.text.toString())

        // The email check fails (the server has no such page): a dialog offers to try again, and it
        // is there still after the activity is made again.
        page.binding.buttonBottom.performClick()
        // The dialog appears only after the email check has failed, so the test waits for it.
        waitFor { fragment.childFragmentManager.fragments.any { it is YesNoDialogFragment } }
        // recreate destroys and rebuilds the activity, so the dialog must be restored by the
        // fragment manager to be showing afterwards.
        controller.recreate()
        idle()
        // Looked up in the new activity; the earlier reference belongs to the destroyed one.
        val again = controller.get().supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
        assertTrue(again.childFragmentManager.fragments.any { it is YesNoDialogFragment && it.dialog?.isShowing == true })
    }

    /**
     * One stub server serves all tests in the class, started before the first and stopped after
     * the last.
     */
    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
