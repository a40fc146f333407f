/*
 * Builds FlexibleUpdateViewModel by hand, with FakeAppUpdateManager announcing an update and the
 * real UpdateDialogRepository reading the app's remote config and preferences. It then checks that
 * onStart emits exactly one offer on updateInfoRelay. UpdatePromptApp prepares the stored state
 * before App starts: review version 100, a NORMAL launch status and a last prompt eight days ago,
 * so the weekly check is due.
 */
package gates

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.config.NetworkStatusMonitor
import app.home2.UpdateDialogRepository
import app.prefs.AppPreferences
import app.prefs.CommonPreferencesRepositoryImpl
import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig.RemoteConfigSourceImpl
import app.startup.RemoteConfigMapper
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The flexible update prompt as HomeActivity's FlexibleUpdateViewModel runs it, with Play's
 * FakeAppUpdateManager in place of the Play Store: the weekly check (UpdateDialogRepository over the
 * app's remote config and preferences) and the start's Green state let the update be offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UpdatePromptApp::class)
class FlexibleUpdateTest {
    @Test
    fun anAvailableFlexibleUpdateIsOfferedOnceTheWeeklyCheckIsDue() {
        val app = RuntimeEnvironment.getApplication() as App
        // The same two preference files that UpdatePromptApp wrote, so the repository reads that
        // state.
        val preferences = AppPreferences(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE),
            app.getSharedPreferences("uqapp", Context.MODE_PRIVATE))
        // Announces version code 120, above the remote review version of 100, so the update is one
        // that may be prompted.
        val manager = FakeAppUpdateManager(app).apply { setUpdateAvailable(120) }
        // The remote config source reads through FirebaseRemoteConfig, which finds the activated
        // values that GateApp wrote before App started.
        val model = FlexibleUpdateViewModel(manager,
            UpdateDialogRepository(Schedulers.io(), Schedulers.io(), NetworkStatusMonitor(app),
                RemoteConfigSourceImpl(RemoteConfigDefaults("", "", FirebaseRemoteConfig.getInstance()), RemoteConfigMapper()),
                CommonPreferencesRepositoryImpl(preferences)),
            app.startUseCase)
        // test() subscribes an observer that records every emission for the count below.
        val offers = model.updateInfoRelay.test()

        // The owner's lifecycle throws if read, so the test also requires that onStart never reads
        // it.
        model.onStart(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        // Up to 1500 rounds of idling and a 20 ms sleep, about 30 seconds; once an offer is
        // recorded, the remaining rounds do nothing.
        repeat(1500) {
            if (offers.values().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        // Exactly one: a second emission for the same start fails the test.
        assertEquals(1, offers.values().size)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
