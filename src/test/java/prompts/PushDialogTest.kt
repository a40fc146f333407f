/*
 * Checks when the message box's prompt to turn on notifications appears. Each test opens the
 * message box from a HomeActivity and looks up the dialog fragment tagged
 * NotificationDialogFragment among its child fragments. The prompt's state lives in the
 * "timestamp" preferences: push_prompt_shown_at is set on close and push_prompt_do_not_show is set
 * when the box is ticked. The tests read or move those values directly. Notifications are switched
 * off through the shadow NotificationManager.
 */
package prompts

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.message2.MessageListFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import messages.idleUntil
import messages.openMessageBox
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
import java.util.concurrent.TimeUnit

/**
 * The prompt to turn notifications on (app.message2.PushNotificationDialog), which the message box
 * shows each time its view is created: only while notifications are off, not within 14 days of a
 * close, never again once "don't show again" was ticked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PushDialogTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun promptShowsOnlyWhileNotificationsAreOff() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertFalse(home.openMessageBox().isPromptShowing())

        notificationsOff()
        assertTrue(home.openMessageBox().isPromptShowing())
    }

    @Test
    fun closingThePromptHidesItFor14Days() {
        notificationsOff()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openMessageBox().prompt().findViewById<Button>(R.id.close_button).performClick()
        // Waits until a positive close time is stored, then checks that it was written within the
        // last minute.
        val closedAt = idleUntil { promptState().getLong("push_prompt_shown_at", -1L).takeIf { it > 0 } }
        assertTrue(System.currentTimeMillis() - closedAt!! < TimeUnit.MINUTES.toMillis(1))
        assertFalse(home.openMessageBox().isPromptShowing())

        // Moving the stored close time 15 days back, past the 14-day window, makes the next
        // opening show the prompt again.
        promptState().edit().putLong("push_prompt_shown_at", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15)).commit()
        assertTrue(home.openMessageBox().isPromptShowing())
    }

    @Test
    fun settingsButtonWithDontShowAgainOpensTheNotificationSettingsAndHidesThePromptForGood() {
        notificationsOff()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prompt = home.openMessageBox().prompt()
        // Drains the activities started while Home opened, so the next one read is the settings
        // screen.
        while (shadowOf(home).nextStartedActivity != null) Unit
        prompt.findViewById<CheckBox>(R.id.select_check_box).isChecked = true
        prompt.findViewById<Button>(R.id.open_app_setting_button).performClick()

        // The settings intent is started asynchronously, so this polls for it.
        val settings = idleUntil { shadowOf(home).nextStartedActivity }!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // The settings screen is opened for this app's own package.
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The ticked box must be stored, so that later openings skip the prompt.
        assertTrue(promptState().getBoolean("push_prompt_do_not_show", false))
        assertFalse(home.openMessageBox().isPromptShowing())
    }

    /**
     * Turns notifications off for this app through Robolectric's shadow.
     */
    private fun notificationsOff() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

    /** The prompt's stored state, which the Flutter side reads too. */
    private fun promptState() = app.getSharedPreferences("timestamp", Context.MODE_PRIVATE)

    /**
     * Null when the message box never added the prompt.
     */
    private fun MessageListFragment.promptFragment() =
        childFragmentManager.findFragmentByTag("NotificationDialogFragment") as DialogFragment?

    private fun MessageListFragment.isPromptShowing() = promptFragment()?.dialog?.isShowing == true

    /**
     * Throws when there is no prompt fragment or it has no dialog.
     */
    private fun MessageListFragment.prompt() = promptFragment()!!.requireDialog()

    companion object {
        // One server for the class, started before the first test and stopped after the last.
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
