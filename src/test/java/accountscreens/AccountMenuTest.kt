/*
 * Drives the account menu in a Robolectric HomeActivity against a stub server that lives for the
 * whole class. Each test opens the menu through openMenu and taps a row by its visible text with
 * tapRow. It then polls with idleUntil until the navigator's current fragment, the window's texts
 * or the server's recorded requests show the expected result. openMenu stores the activity's
 * lifecycle in controller, so a test can send the activity to the background and back. The
 * server's refuseWithdrawal switch is shared by all tests in the class, so the test that sets it
 * also resets it.
 */
package accountscreens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.net.Uri
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.flutter2.FlutterSingleContainerFragment
import app.prefs.AbTestPreferences
import feature.FeatureType
import androidx.recyclerview.widget.RecyclerView
import app.account2.AccountLogoutFragment
import app.account2.AccountSettingFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import app.ui.common.AlertErrorDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import withdrawal.WithdrawalFragment

/**
 * The account menu (Navigator.openAccountDialog) with its rows, and the logout and membership
 * withdrawal flows that its rows start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h1400dp")
class AccountMenuTest {
    /**
     * Polls the condition, draining the main looper between checks and sleeping 20 ms so work
     * finishing on other threads, such as stub server replies, can post back. It throws an
     * AssertionError naming what after 30 seconds of wall time.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more drain after the condition holds, so work posted by the step that made it true
        // has run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Set only by openMenu; a test that touches controller before calling openMenu gets an
     * uninitialized lateinit error.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    /**
     * Builds and sets up the activity, idles so its startup posts run, asks the navigator for the
     * account menu with both logout and login hidden, and waits for that fragment to become
     * current before returning it with the activity.
     */
    private fun openMenu(): Pair<HomeActivity, AccountSettingFragment> {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigator.openAccountDialog(showLogout = false, showLogin = false)
        idleUntil("the account menu") { activity.homeFragNavController.currentFrag is AccountSettingFragment }
        return activity to activity.homeFragNavController.currentFrag as AccountSettingFragment
    }

    /** Taps the menu row titled [title]. */
    private fun tapRow(menu: AccountSettingFragment, title: String) {
        // Only children the RecyclerView has attached are searched, so a row that is not laid out
        // cannot be tapped.
        val list = menu.requireView().findViewById<RecyclerView>(R.id.account_menu)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The first row whose texts include the title as an exact string wins; on a miss the error
        // lists every row's texts.
        val row = rows.firstOrNull { texts(it).contains(title) } ?: throw AssertionError("no row $title in ${rows.map { texts(it) }}")
        row.performClick()
    }

    /**
     * Collects, depth first and in child order, the text of every TextView under the view (buttons
     * included, as they extend TextView); other leaves add nothing, so an icon plus title row
     * gives just [title].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null while the home navigation controller has no current fragment.
     */
    private fun current(activity: HomeActivity): Fragment? = activity.homeFragNavController.currentFrag

    @Test
    fun accountMenuShowsItsRowsAndARowOpensItsPage() {
        // The debug switch for the Flutter web view, so a page opens without the remote config.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("ABTestSharedPreferences", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean(AbTestPreferences.KEY_FLUTTER_WEBVIEW_ENABLED, true).commit()
        val (activity, menu) = openMenu()
        val list = menu.requireView().findViewById<RecyclerView>(R.id.account_menu)
        // Every text of every attached row, with empty strings dropped.
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it.isNotEmpty() }
        // Filtering shown down to the three expected titles keeps their on-screen order, so this
        // checks order as well as presence, ignores any other rows, and fails if one title appears
        // twice.
        assertEquals(listOf(R.string.text_memberinfo_edit, R.string.text_logout, R.string.text_withdraw_from_app_membership).map { activity.getString(it) },
            shown.filter { it in listOf(R.string.text_memberinfo_edit, R.string.text_logout, R.string.text_withdraw_from_app_membership).map { id -> activity.getString(id) } })

        // The app goes to the background and comes back: the menu keeps its view, and its rows still answer.
        controller.pause().stop().restart().start().resume()
        // Drains the work the lifecycle replay posted before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        // Taps through the menu instance taken before the restart, so this only passes if that
        // instance's view still handles clicks.
        tapRow(menu, activity.getString(R.string.text_memberinfo_edit))
        idleUntil("the edit page") { current(activity) is FlutterSingleContainerFragment }

        val page = current(activity) as FlutterSingleContainerFragment
        // argPath must be non-null and begin with the web-view route.
        assertTrue(page.argPath!!.startsWith(FeatureType.WEB_VIEW.route))
        // Decoding first lets the check match when the edit-account URL is percent-encoded inside
        // the path.
        assertTrue(Uri.decode(page.argPath).contains(activity.navigator.featureFlagsConfiguration.editAccountUrl()))
    }

    @Test
    fun logoutRowSignsOutAtTheServerAndComesBack() {
        val (activity, menu) = openMenu()
        tapRow(menu, activity.getString(R.string.text_logout))
        idleUntil("the logout screen") { current(activity) is AccountLogoutFragment }
        // To the background and back: the logout screen keeps its view, and its button still answers.
        controller.pause().stop().restart().start().resume()
        // The logout button is looked up in whatever fragment is current after the restart, not in
        // a reference held from before it.
        current(activity)!!.requireView().findViewById<View>(R.id.logout_button).performClick()
        // The server records each request as a string that begins with its method and path, so a
        // prefix match finds the logout call.
        idleUntil("the logout at the server") { server.requests().any { it.startsWith("DELETE /kr/api/native-app/v5/ko/linkages") } }
        idleUntil("the account menu again") { current(activity) is AccountSettingFragment }
        // Searches the whole window's texts rather than the menu's view, so a message shown
        // outside the fragment is found too.
        idleUntil("the logout-complete message") { texts(activity.window.decorView).contains(activity.getString(R.string.text_logout_complete)) }
    }

    @Test
    fun withdrawRowWithdrawsAndOpensTheWithdrawnScreen() {
        val (activity, menu) = openMenu()
        tapRow(menu, activity.getString(R.string.text_withdraw_from_app_membership))
        idleUntil("the withdrawal screen") { current(activity) is WithdrawalFragment }
        current(activity)!!.requireView().findViewById<View>(R.id.withdrawal_button).performClick()
        // Class names of every started activity seen so far, kept across polls.
        val started = mutableListOf<String?>()
        idleUntil("the withdrawn screen") {
            // nextStartedActivity removes each intent from the shadow's queue and returns null
            // once it is empty, which ends the sequence; saving the names keeps intents drained in
            // earlier polls.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it.component?.className) }
            started.contains(WithdrawnActivity::class.java.name)
        }
        // Checked only after the new screen has started, so the withdrawal request has already
        // reached the server.
        assertTrue(server.requests().any { it.startsWith("DELETE /kr/api/native-app/v5/ko/members") })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedWithdrawalShowsTheErrorDialogAndStays() {
        // Set before the menu opens so the first withdrawal request is refused.
        server.refuseWithdrawal = true
        try {
            val (activity, menu) = openMenu()
            tapRow(menu, activity.getString(R.string.text_withdraw_from_app_membership))
            idleUntil("the withdrawal screen") { current(activity) is WithdrawalFragment }
            val withdrawal = current(activity) as WithdrawalFragment
            withdrawal.requireView().findViewById<View>(R.id.withdrawal_button).performClick()
            // The dialog is looked for among the fragments of the withdrawal screen's own parent
            // fragment manager.
            idleUntil("the error dialog") { withdrawal.parentFragmentManager.fragments.any { it is AlertErrorDialog } }
            assertFalse(activity.isFinishing)
            // Same instance, not a recreated screen, is still current.
            assertSame(withdrawal, current(activity))
        } finally {
            // Reset even when an assertion fails, so later tests on the shared server get normal
            // withdrawals.
            server.refuseWithdrawal = false
        }
    }

    /**
     * One server per class, started before the first test and stopped after the last; its recorded
     * requests build up across tests, which is why the checks use any rather than exact counts.
     */
    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
