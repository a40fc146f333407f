/*
 * Opens the payment methods list, checks its two tab titles and switches to the settings tab, then
 * exercises the screen-lock switch and the withdrawal flow. The keyguard's secure flag is set
 * before the activity is built. Each test starts from cleared pay preferences, where the switch
 * and the withdrawal store their results. Withdrawal errors are pushed straight into the data
 * manager's error subject to raise the error dialog. Dialogs are found among the owning fragment's
 * children after idling.
 */
package payment

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.payment2.CardDeactivateFragment
import app.payment2.CardSettingFragment
import app.payment2.ConfirmDeactivateDialog
import app.payment2.PasscodeNotSetDialog
import app.payment2.PaymentCardTabFragment
import app.payment2.WithdrawErrorDialog
import com.quamenix.uqpay.screens.cardlist.CardListActivity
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
import server.StubServer
import start.OnboardedApp
import start.setOnline

/**
 * The payment methods' second tab, the pay settings (CardSettingFragment in CardListActivity's
 * tabs): the screen-lock switch, which needs a screen lock on the device, and the withdrawal screen
 * (CardDeactivateFragment) with its confirmation and error dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PaySettingsTest {

    private val application = RuntimeEnvironment.getApplication()
    private val preferences = payPreferences()

    @Before
    fun emptyPayState() {
        preferences.edit().clear().commit()
    }

    /**
     * Reads each tab view's text from the strip in order, clicks the second one, and confirms the
     * pager moved to index 1 before returning the one settings fragment.
     */
    private fun openSettings(deviceSecure: Boolean): Pair<CardListActivity, CardSettingFragment> {
        shadowOf(application.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(deviceSecure)
        val activity = Robolectric.buildActivity(CardListActivity::class.java,
            Intent(application, CardListActivity::class.java)).setup().get()
        idle()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<PaymentCardTabFragment>().single()
        val titles = (0 until tabs.binding.tabLayout.tabStrip.childCount).map { (tabs.binding.tabLayout.tabStrip.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Payment methods", "Settings"), titles)
        tabs.binding.tabLayout.tabStrip.getChildAt(1).performClick()
        idle()
        assertEquals(1, tabs.binding.viewPager.currentItem)
        return activity to tabs.childFragmentManager.fragments.filterIsInstance<CardSettingFragment>().single()
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Reified so the dialog class can be filtered at run time; single fails unless exactly one
     * such dialog is attached after idling.
     */
    private inline fun <reified T : DialogFragment> shown(fragment: androidx.fragment.app.Fragment): T {
        idle()
        return fragment.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun withAScreenLockTheSwitchMakesThePayCodeAskForIt() {
        val (_, settings) = openSettings(deviceSecure = true)
        // Off at the start, since the preferences were cleared.
        assertFalse(settings.binding.authSwitch.isChecked)

        settings.binding.authSwitch.performClick()
        idle()

        assertTrue(settings.binding.authSwitch.isChecked)
        // The switch is stored under terminal_auth_enabled, the key the pay card test sets for
        // device authentication.
        assertTrue(preferences.getBoolean("terminal_auth_enabled", false))
    }

    @Test
    fun withoutAScreenLockTheSwitchStaysOffAndPointsToTheSystemSettings() {
        val (_, settings) = openSettings(deviceSecure = false)

        settings.binding.authSwitch.performClick()
        // Finding the dialog is the check itself, so its return value is not used.
        shown<PasscodeNotSetDialog>(settings)

        assertFalse(settings.binding.authSwitch.isChecked)
        assertFalse(preferences.getBoolean("terminal_auth_enabled", false))
    }

    @Test
    fun turningPayOffAsksFirstThenEndsPayAndMarksTheWithdrawalAndAFailureOffersARetry() {
        preferences.edit().putString("pay_status", "enable").commit()
        val (activity, settings) = openSettings(deviceSecure = true)
        settings.binding.withdrawButton.performClick()
        idle()
        // The withdrawal screen is in the activity's own fragment manager, not in the tab
        // fragment's children.
        val deactivate = activity.supportFragmentManager.fragments.filterIsInstance<CardDeactivateFragment>().single()

        // An error pushed before confirming shows the error dialog; dismissing it leaves the
        // screen usable.
        deactivate.paymentDataManagerForTest().deactivationErrorSubject.onNext(IllegalStateException("withdrawal refused"))
        shown<WithdrawErrorDialog>(deactivate).dismiss()

        deactivate.binding.deactivateButton.performClick()
        val confirm = shown<ConfirmDeactivateDialog>(deactivate)
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Confirming marks a withdrawal as pending and finishes the activity.
        assertTrue(preferences.getBoolean("pending_withdrawal", false))
        // The pay status that the pay card reads: pay is off on this device.
        assertEquals("unregistered", preferences.getString("pay_status", null))
        assertTrue(activity.isFinishing)

        // The error dialog's "Try again" withdraws again, online only.
        for (online in listOf(false, true)) {
            // Cleared each round so the previous round's flag does not carry over.
            preferences.edit().clear().commit()
            setOnline(online)
            deactivate.paymentDataManagerForTest().deactivationErrorSubject.onNext(IllegalStateException("withdrawal refused"))
            (shown<WithdrawErrorDialog>(deactivate).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(online, preferences.getBoolean("pending_withdrawal", false))
        }
    }

    /**
     * Reaches the view model's data manager, through which the tests push withdrawal errors.
     */
    private fun CardDeactivateFragment.paymentDataManagerForTest() = viewModel.paymentDataManager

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
