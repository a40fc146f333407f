/*
 * Places the pay card fragment in Home and checks which mode its view model reaches from the
 * stored pay state, what the card shows in each mode and where its taps lead. Every test starts
 * from cleared pay preferences and writes the keys it needs. It sets whether the device has a
 * screen lock and biometrics, then pushes a new fragment onto Home's navigation and polls until
 * the mode settles. Later states are reached by changing the data manager, sometimes followed by
 * refresh, then waiting for the next mode. One stub server supplies the account list and device
 * records.
 */
package payment

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.View
import app.config.Signal
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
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
import paycard.MaintenanceDialogFragment
import paycard.PayCardFragment
import paycard.PayCardMode
import paycard.PaymentErrorDialogFragment
import server.StubServer
import start.OnboardedApp

/**
 * The pay card (PayCardFragment in Home, filled by the app's injector): the pay code of a registered
 * member with a default payment method, the states the pay state leads to, and the taps that open
 * the payment methods or the pay onboarding. The device has a screen lock, as the card asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PayCardTest {

    /**
     * The preference file that the pay state keys below are written to and cleared in.
     */
    private val preferences = payPreferences()

    @Before
    fun emptyPayState() {
        // commit rather than apply, so the clear is on disk before the activity is built.
        preferences.edit().clear().commit()
    }

    /**
     * Sets the keyguard's secure flag and the biometric answer from one argument, so false means
     * neither a screen lock nor biometrics. This runs before the activity is built, so the card
     * reads these values from its start.
     */
    private fun showPayCard(deviceSecure: Boolean = true): Pair<HomeActivity, PayCardFragment> {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(deviceSecure)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            application.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(deviceSecure)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val fragment = PayCardFragment()
        // A new fragment instance is pushed for each test, so its view model starts from the
        // preferences just written.
        activity.homeFragNavController.pushFragment(fragment)
        idle()
        return activity to fragment
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Polls up to 30 seconds for the mode, idles once more so views bound to it update, then
     * asserts, so a timeout fails showing the expected and actual modes.
     */
    private fun waitForMode(fragment: PayCardFragment, mode: PayCardMode) {
        val end = System.currentTimeMillis() + 30_000
        while (fragment.viewModel.cardViewMode.get() != mode && System.currentTimeMillis() < end) idle()
        idle()
        assertEquals(mode, fragment.viewModel.cardViewMode.get())
    }

    /**
     * Takes the next intent the activity started; each call consumes one, so a later call sees the
     * following start.
     */
    private fun nextStarted(activity: HomeActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun aRegisteredMemberWithADefaultMethodSeesThePayCodeAndATapOpensThePaymentMethods() {
        // Enabled pay, completed SMS authentication and a designated id matching the credit card
        // the server lists lead to the QR mode.
        preferences.edit().putString("pay_status", "enable").putBoolean("sms_authentication_completed", true)
            .putString("designated_id", "card-1").commit()
        server.payAccounts = "{\"bankAccounts\":[],\"creditCards\":[{\"id\":\"card-1\",\"displayName\":\"VISA ****1111\"}],\"dPay\":[]}"
        val (activity, fragment) = showPayCard()
        waitForMode(fragment, PayCardMode.MODE_QR)

        val binding = fragment.binding
        // The pay code is the member id that POST devices/auth gave this device at the app's start.
        val end = System.currentTimeMillis() + 30_000
        // The code text can arrive after the mode does, so it is polled on its own.
        while (binding.qrLayout.qrCodeText.text.isEmpty() && System.currentTimeMillis() < end) idle()
        // Any device id the server registered is accepted, since the test cannot know which member
        // id this run received.
        val memberIds = server.devices().values.map { it.get("memberId").asString }
        assertTrue(binding.qrLayout.qrCodeText.text.toString(), binding.qrLayout.qrCodeText.text.toString() in memberIds)
        assertEquals(View.VISIBLE, binding.qrLayout.cardPayContainer.visibility)
        assertEquals("", binding.errorText.text.toString())
        // The card's data came from a request to the accounts endpoint.
        assertTrue(server.requests().any { it.contains("uqpay/accounts") })

        binding.paymentCardButton.performClick()
        idle()
        assertEquals(CardListActivity::class.java.name, nextStarted(activity).component!!.className)

        // Pay turned off on this device (the confirmed withdrawal of the pay settings): the code goes.
        fragment.paymentDataManager.withdrawDevice()
        // Refresh so the view model recomputes the mode after withdrawDevice changed the state.
        fragment.viewModel.refresh()
        waitForMode(fragment, PayCardMode.MODE_PAY_UNREGISTERED)
        // In the unregistered mode the code text is emptied.
        assertEquals("", binding.qrLayout.qrCodeText.text.toString())
    }

    @Test
    fun anUnregisteredMemberIsAskedToRegisterAndTheTapOpensThePayOnboarding() {
        // With cleared preferences the card lands in the unregistered mode.
        val (activity, fragment) = showPayCard()
        waitForMode(fragment, PayCardMode.MODE_PAY_UNREGISTERED)
        assertEquals(View.VISIBLE, fragment.binding.paymentCardButton.visibility)

        fragment.binding.paymentCardButton.performClick()
        idle()
        val intent = nextStarted(activity)
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        // The isLandingPage extra makes onboarding open on its landing pages, the same extra the
        // onboarding test uses.
        assertTrue(intent.getBooleanExtra("isLandingPage", false))
    }

    @Test
    fun theCardShowsWhyPayCannotBeUsedAndItsTapExplains() {
        // Pay enabled and SMS done but no designated id: the card reports that no payment method
        // is set, and its tap opens the list.
        preferences.edit().putString("pay_status", "enable").putBoolean("sms_authentication_completed", true).commit()
        val (activity, fragment) = showPayCard()
        waitForMode(fragment, PayCardMode.MODE_PAYMENT_NOT_SET)
        assertEquals(activity.getString(R.string.text_uqpay_error_not_payment), fragment.binding.errorText.text.toString())
        fragment.binding.qrLayout.cardPayContainer.performClick()
        idle()
        assertEquals(CardListActivity::class.java.name, nextStarted(activity).component!!.className)

        // Emitting on the blocked subject switches the mode without a refresh.
        fragment.paymentDataManager.registrationBlocked.onNext(Signal)
        waitForMode(fragment, PayCardMode.MODE_PAYMENT_REGISTRATION_BLOCKED)
        assertEquals(activity.getString(R.string.text_uqpay_error_usage_restrictions), fragment.binding.errorText.text.toString())
        Thread.sleep(250)
        fragment.binding.qrLayout.cardPayContainer.performClick()
        idle()
        // In the blocked mode the tap shows an error dialog instead of opening the list.
        assertTrue(fragment.childFragmentManager.fragments.any { it is PaymentErrorDialogFragment })

        // Replaces the account state with a copy that has maintenance on, then refreshes so the
        // mode is recomputed.
        fragment.paymentDataManager.paymentAccountState = fragment.paymentDataManager.paymentAccountState.copy(payMaintenanceState = true)
        fragment.viewModel.refresh()
        waitForMode(fragment, PayCardMode.MODE_MAINTENANCE)
        assertEquals(activity.getString(R.string.text_uqpay_maintenance_title), fragment.binding.errorText.text.toString())
        Thread.sleep(250)
        fragment.binding.qrLayout.cardPayContainer.performClick()
        idle()
        // In maintenance the tap shows the maintenance dialog.
        assertTrue(fragment.childFragmentManager.fragments.any { it is MaintenanceDialogFragment })
    }

    @Test
    fun withoutAScreenLockOrBiometricsTheCodeAsksForNoDeviceAuthentication() {
        // Even with the screen-lock preference on, a device without a lock or biometrics reports
        // device authentication as unavailable and not required.
        preferences.edit().putBoolean("terminal_auth_enabled", true).commit()
        val (_, fragment) = showPayCard(deviceSecure = false)
        waitForMode(fragment, PayCardMode.MODE_PAY_UNREGISTERED)

        assertFalse(fragment.viewModel.isDeviceAuthAvailable.get())
        assertFalse(fragment.paymentDataManager.isAuthenticationRequired())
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
