/*
 * Calls the start's ForceUpdateMapper and MaintenanceModeMapper directly on AppConfig values built
 * around the installed version code, so that no fetch or activity is involved. The cases pin the
 * boundaries: a required version equal to the installed one never forces an update, one above
 * does, and maintenance applies only while on and below its end version.
 */
package gates

import app.startup.AppConfig
import app.startup.ForceUpdateMapper
import app.startup.MaintenanceModeMapper
import app.startup.StartupPresenter
import app.startup.StartupPresenter.StartupState
import com.dorritor.ja.catalogue.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer

/** The version rules of the start's force-update and maintenance check, for the installed version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.OnboardedApp::class)
class StartGateRulesTest {
    /**
     * The presenter is App's startUseCase; the cast fails at once if App wires in another
     * implementation.
     */
    private val presenter = (RuntimeEnvironment.getApplication() as App).startUseCase as StartupPresenter
    private val installed = presenter.appVersionCode

    @Test
    fun forceUpdateOnlyWhenTheRequiredVersionIsAboveTheInstalledOne() {
        // Installed equal to required gives Green and one above gives ForceUpdate, so the gate
        // needs a strictly higher required version.
        assertEquals(StartupState.Green, ForceUpdateMapper(presenter)(AppConfig(forceUpdateAppVersionCode = installed)))
        assertEquals(StartupState.ForceUpdate, ForceUpdateMapper(presenter)(AppConfig(forceUpdateAppVersionCode = installed + 1)))
    }

    @Test
    fun maintenanceOnlyWhenOnAndTheInstalledVersionIsBelowItsEnd() {
        val mapper = MaintenanceModeMapper(presenter)
        // With maintenance off, an end version above the installed one still gives Green.
        assertEquals(StartupState.Green, mapper(AppConfig(isMaintenanceMode = false, maintenanceDisabledAppVersion = installed + 1)))
        assertEquals(StartupState.MaintenanceMode, mapper(AppConfig(isMaintenanceMode = true, maintenanceDisabledAppVersion = installed + 1)))
        // When the end version equals the installed one, maintenance is already over, so the bound
        // is exclusive.
        assertEquals(StartupState.Green, mapper(AppConfig(isMaintenanceMode = true, maintenanceDisabledAppVersion = installed)))
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
