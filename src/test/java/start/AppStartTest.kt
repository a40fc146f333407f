/*
 * Boots App under Robolectric and checks what its start leaves behind: an initialised FirebaseApp,
 * an injector, a start use case, and the region preferences that RegionPreferencesHolder
 * publishes. The companion's StubServer runs once for the whole class, started before the first
 * test and stopped after the last.
 */
package start

import config.RegionPreferencesHolder
import com.dorritor.ja.catalogue.App
import com.google.firebase.FirebaseApp
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer

/** The start of the program: Robolectric boots App, whose onCreate builds the object graph. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appBuildsItsGraphAndServicesAtStart() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(FirebaseApp.getInstance())
        assertNotNull(app.androidInjector())
        assertNotNull(app.startUseCase)
        // This checks identity, not equality: the holder must hold the app's own instance.
        assertSame(app.regionPreferences, RegionPreferencesHolder.regionPreferences)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
