package prompts

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.config.MainTab
import app.flutter2.FlutterSingleContainerFragment
import app.prefs.AppPreferences
import app.settings2.RecheckNotificationDialogFragment
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import feature.FeatureType
import gates.GateApp
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The reminder to recheck the notification settings that Home shows in the Korean store
 * (KrRegionConfig is FeatureFlagsEnabled) when the remote config asks for a consent overwrite that
 * the device has not applied: the consents are synced to the server's delivery segments first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecheckReminderTest.ConsentOverwriteApp::class)
class RecheckReminderTest {

    @Test
    fun homeShowsTheRecheckReminderWhenTheRemoteConfigAsksForANewConsent() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val reminder = idleUntil {
            activity.supportFragmentManager.findFragmentByTag(RecheckNotificationDialogFragment::class.simpleName) as DialogFragment?
        }

        assertNotNull(reminder)
        assertTrue(reminder!!.dialog!!.isShowing)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PUT ") && it.contains("messages/devices/delivery-segments") })
        val deviceHash = (activity.application as App).accountPreferences.deviceHash
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET ") && it.contains("messages/devices/consents?deviceHash=${Uri.encode(deviceHash)}&") })
        assertTrue(server.devices()[deviceHash]!!.has("deliverySegments"))

        // Its button opens the notification settings on the membership tab.
        reminder.requireDialog().findViewById<View>(R.id.button).performClick()
        val answered = mutableSetOf<DartExecutor.DartCall>()
        val membership = idleUntil {
            val containers = (activity.supportFragmentManager.fragments + listOfNotNull(activity.homeFragNavController.currentFrag))
                .filterIsInstance<FlutterSingleContainerFragment>()
            // The Dart side answers each call, so the next queued call goes out.
            containers.flatMap { it.flutterController.engine.dartExecutor.callsToDart.toList() }
                .filter { answered.add(it) }.forEach { it.result?.success(null) }
            containers.firstOrNull { container ->
                container.argPath == FeatureType.MEMBERSHIP.route && container.flutterController.engine.dartExecutor.callsToDart
                    .any { it.method == "openFlutterRoute" && (it.arguments as Map<*, *>)["path"] == FeatureType.NOTIFICATION_SETTINGS.route }
            }
        }
        assertNotNull(membership)
        assertEquals(MainTab.MEMBERSHIP, activity.globalNavigationViewModel.selectedTab.get())
        assertTrue(activity.findViewById<CheckBox>(R.id.navigation_membership_tab).isChecked)
    }

    /** Stored state: an older consent overwrite was applied ("1"), and the remote config asks for "2". */
    class ConsentOverwriteApp : GateApp(mapOf(
        "overwrite_fix_consent_instruction" to "2",
        "overwrite_fix_consent_app" to "1")) {
        override fun onCreate() {
            AppPreferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE),
                getSharedPreferences("uqapp", Context.MODE_PRIVATE)).apply {
                setKrOverwriteFixConsentApp("1")
                setShouldMigrateConsentSettings(true)
            }
            super.onCreate()
        }
    }

    /** Idles the main looper while background work (the server's answers) lands, until done or 30 s. */
    private fun <T> idleUntil(done: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(100)
        }
        return done()
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
