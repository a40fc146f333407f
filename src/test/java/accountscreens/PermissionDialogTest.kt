/*
 * Opens the permission dialog through the navigator in a HomeActivity and records each listener
 * callback in results, in call order. Asserting the whole list checks which answer came and that
 * dismiss follows it. findDialog looks first among the current home fragment's child fragments,
 * then in the activity's fragment manager. JUnit builds a new test instance for each test, so
 * results starts empty in each one; clear() resets it between two dialogs in one test.
 */
package accountscreens

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import bridgemodel.PermissionType
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionFragment
import server.StubServer
import start.OnboardedApp

/** The permission dialog (Navigator.showPermissionDialog): its answer reaches the caller's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class PermissionDialogTest {
    /**
     * Callback names in the order they arrive.
     */
    private val results = mutableListOf<String>()
    /**
     * Passed to every dialog; each callback only appends its name.
     */
    private val listener = object : PermissionFragment.Listener {
        override fun onDismiss() { results.add("dismiss") }
        override fun onAccepted() { results.add("accepted") }
        override fun onDenied() { results.add("denied") }
    }

    /**
     * Polls with main-looper drains and 20 ms sleeps for up to 30 seconds of wall time; unlike the
     * other files' helper it returns as soon as the condition holds, without a last drain.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A fresh activity per dialog, so the second dialog in a test opens in a new activity.
     */
    private fun showDialog(type: PermissionType): PermissionFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigator.showPermissionDialog(type, listener)
        idleUntil("the permission dialog") { findDialog(activity) != null }
        return findDialog(activity)!!
    }

    /**
     * The first PermissionFragment under the current home fragment wins; the activity's fragment
     * manager is only searched when none is found there.
     */
    private fun findDialog(activity: HomeActivity): PermissionFragment? =
        activity.homeFragNavController.currentFrag?.childFragmentManager?.fragments?.filterIsInstance<PermissionFragment>()?.firstOrNull()
            ?: activity.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().firstOrNull()

    @Test
    fun acceptingADialogClosesItAccepted() {
        val dialog = showDialog(PermissionType.FINE_LOCATION_DENIED)
        dialog.requireView().findViewById<View>(R.id.permission_accept_button).performClick()
        // Waits for dismiss, the last callback, so the list is complete before it is compared.
        idleUntil("the answer") { results.contains("dismiss") }
        assertEquals(listOf("accepted", "dismiss"), results)

        // A dialog that asks the system closes accepted once the permission is granted.
        results.clear()
        val asking = showDialog(PermissionType.LOCATION)
        asking.requireView().findViewById<View>(R.id.permission_accept_button).performClick()
        // The system's answer is delivered by hand under request code 1000, with every permission
        // in the type's list granted.
        asking.onRequestPermissionsResult(1000, PermissionType.LOCATION.permission.toTypedArray(), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idleUntil("the answer") { results.contains("dismiss") }
        assertEquals(listOf("accepted", "dismiss"), results)
    }

    @Test
    fun decliningClosesTheDialogDenied() {
        val dialog = showDialog(PermissionType.CAMERA)
        dialog.requireView().findViewById<View>(R.id.permission_deny_button).performClick()
        idleUntil("the answer") { results.contains("dismiss") }
        assertEquals(listOf("denied", "dismiss"), results)
    }

    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
