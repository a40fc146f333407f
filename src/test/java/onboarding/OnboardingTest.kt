/*
 * Runs the first start with no preferences seeded: HomeActivity hands over to
 * OnboardingFlutterActivity, and the tests build that activity from the hand-over intent. They
 * drive it by calling Flutter main channel methods as Dart would. After each step, idle runs the
 * main looper so that background work lands. The checks then read the app's preferences,
 * startUseCase's online state and the activity that the app starts next.
 */
package onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.prefs.AppPreferences
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import feature.FeatureType
import io.flutter.embedding.engine.dart.DartExecutor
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
import server.StubServer
import start.ScreenDump

/** The first run: a device without a completed setup goes through the Flutter onboarding. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Ten rounds of idling and a 20 ms sleep, about 200 ms in all, give background threads time to
     * post back to the main thread.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** HomeActivity's start on a fresh install, and the intent with which it opened the onboarding. */
    private fun freshStart(): Pair<HomeActivity, Intent> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return home to shadowOf(app).nextStartedActivity
    }

    private fun startOnboarding(intent: Intent): OnboardingFlutterActivity =
        Robolectric.buildActivity(OnboardingFlutterActivity::class.java, intent).setup().get().also { idle() }

    /**
     * The returned Reply carries the handler's success flag, value or error message, which the
     * tests assert on.
     */
    private fun OnboardingFlutterActivity.callFromDart(method: String, args: Any?): DartExecutor.Reply =
        engineBindings.engine.dartExecutor.callFromDart("flutter_main_channel", method, args).also { idle() }

    /**
     * The gender list, category list and taste map go in as JSON strings; the preference check
     * below looks for "women" in the stored selection.
     */
    private val completion = hashMapOf<String, Any?>(
        "genderList" to "[\"women\"]",
        "categoryList" to "[\"tops\"]",
        "fashionTasteMap" to "{\"WOMEN\":[\"basic\"]}",
    )

    @Test
    fun freshStartOpensOnboarding() {
        val (home, next) = freshStart()
        // Without a completed setup, Home finishes itself and hands over to onboarding.
        assertTrue(home.isFinishing)
        assertEquals(OnboardingFlutterActivity::class.java.name, next.component?.className)
    }

    @Test
    fun completionStoresTheSetupAndOpensHome() {
        val onboarding = startOnboarding(freshStart().second)
        assertTrue(ScreenDump.texts(onboarding.window.decorView).any { it.startsWith("Flutter: /onboarding") })

        // The consent migration flag is sent before the completion; the check below expects
        // shouldMigrateConsentSettings to read false.
        assertTrue(onboarding.callFromDart("setShouldMigrateConsentFlag", hashMapOf("shouldMigrateConsentFlag" to false)).isSuccess)
        assertTrue(onboarding.callFromDart("saveOnboardingCompletion", completion).isSuccess)

        val preferences = AppPreferences(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE),
            app.getSharedPreferences("uqapp", Context.MODE_PRIVATE))
        assertTrue(preferences.isOnboardingKrCompleted() && preferences.hasKrConsentFixed())
        assertFalse(preferences.shouldMigrateConsentSettings())
        // Completion also sets the app online, unlike the fresh install in the last test.
        assertTrue(app.startUseCase.isOnline())
        assertTrue(preferences.getOnboardingSelectedData().contains("\"women\""))
        assertTrue(onboarding.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun completionOfALaunchWithALinkOpensTheLink() {
        val link = Uri.parse("https://www.shop-main.example/jp/ja/products/E123456/00")
        // The hand-over intent gets the link as its data, as on a launch from that link.
        val onboarding = startOnboarding(freshStart().second.setData(link))

        onboarding.callFromDart("saveOnboardingCompletion", completion)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        // DeepLinkActivity turns the product link into a redirectUri for Home, built from the PDP
        // route and the product id.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, next).setup().get().also { idle() }
        val home = shadowOf(deepLink).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getStringExtra("redirectUri")!!.startsWith(FeatureType.PDP.route + "?productId=E123456"))
    }

    @Test
    fun freshInstallHasNoDeviceHashAndIsNoExistingUser() {
        val onboarding = startOnboarding(freshStart().second)

        // With no device hash stored, the handler answers with an error rather than an empty
        // value.
        assertEquals("DeviceHash is null or Empty", onboarding.callFromDart("getDeviceHash", null).errorMessage)
        assertEquals(false, onboarding.callFromDart("isExistingUserForKr", null).value)
        assertFalse(app.startUseCase.isOnline())
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
