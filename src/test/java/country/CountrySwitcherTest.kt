/*
 * Checks where the app goes after a country is chosen. chooseUsEnglish opens the switcher from
 * HomeActivity through the navigator and finds its intent among the started activities. It builds
 * the switcher and answers a Dart call choosing us/en, tagged with where the switcher was opened
 * from. Each test then reads the saved region through a fresh DefaultRegionPreferences and checks
 * which activity was started next and whether the switcher finishes.
 */
package country

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.prefs.DefaultRegionPreferences
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import feature.CountrySwitcherTransitionFrom
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import start.ScreenDump

/**
 * The country switcher: opened through Navigator.openCountrySwitcher, the Dart side hands back
 * the chosen country and language, which are saved; where the app goes next depends on where the
 * switcher was opened from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class CountrySwitcherTest {

    /**
     * A fixed wait of 20 rounds, each running the main looper's queue and then sleeping 20 ms.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the switcher from Home as [from] and answers the Dart side's choice of us/en. */
    private fun chooseUsEnglish(from: CountrySwitcherTransitionFrom): CountrySwitcherFlutterActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.navigator.openCountrySwitcher(from)
        // Other activities may be started first, so intents are drained until the switcher's one.
        // If none is found, intent stays null and the !! below fails the test.
        var intent: Intent? = shadowOf(home).nextStartedActivity
        while (intent != null && intent.component?.className != CountrySwitcherFlutterActivity::class.java.name) {
            intent = shadowOf(home).nextStartedActivity
        }
        val switcher = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java, intent!!).setup().get()
        idle()
        assertTrue(ScreenDump.texts(switcher.window.decorView).any { it.startsWith("Flutter: /countrySwitcher") })
        // Plays the Dart side calling "updateSelectedCountry". The from value is the enum name in
        // lower case, so SETTING is sent as "setting".
        val reply = switcher.provideFlutterEngine(switcher).dartExecutor.callFromDart("flutter_main_channel",
            "updateSelectedCountry", mapOf("countryCode" to "us", "languageCode" to "en", "from" to from.name.lowercase()))
        idle()
        // The call must have been answered, or the handler never replied.
        assertTrue(reply.answered)
        return switcher
    }

    /**
     * Builds a new reader over the "region_data" preferences on each call, so it sees what the
     * switcher saved.
     */
    private fun savedRegion(): DefaultRegionPreferences = DefaultRegionPreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("region_data", Context.MODE_PRIVATE))

    @Test
    fun choiceFromSettingsIsSavedAndTheSwitcherStays() {
        val switcher = chooseUsEnglish(CountrySwitcherTransitionFrom.SETTING)
        assertEquals("us", savedRegion().get())
        assertEquals("en", savedRegion().getLanguage())
        assertTrue(savedRegion().getRegionHistory().contains("us"))
        // The member id of the new region is to be read again at the next start.
        assertTrue((RuntimeEnvironment.getApplication() as App).accountPreferences.isNecessaryRetrieveMemberId())
        assertFalse(switcher.isFinishing)
    }

    @Test
    fun choiceFromOnboardingRestartsOnboarding() {
        val switcher = chooseUsEnglish(CountrySwitcherTransitionFrom.ONBOARDING)
        // The onboarding restart is looked up among the application's started activities, not the
        // switcher's.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnboardingFlutterActivity::class.java.name, next.component?.className)
        // Masking keeps only these two flags, so other flags on the intent don't matter, but both
        // must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(switcher.isFinishing)
        assertEquals("us", savedRegion().get())
    }

    @Test
    fun choiceAfterWithdrawalGoesHome() {
        val switcher = chooseUsEnglish(CountrySwitcherTransitionFrom.WITHDRAW)
        // After a withdrawal the switcher's own next start must be HomeActivity, and the switcher
        // finishes.
        assertEquals(HomeActivity::class.java.name, shadowOf(switcher).nextStartedActivity.component?.className)
        assertTrue(switcher.isFinishing)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
