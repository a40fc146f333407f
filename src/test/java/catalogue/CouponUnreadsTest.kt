package catalogue

import android.content.Context
import android.os.Looper
import app.flutter2.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.TestApp
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import app.prefs.AppPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** The app on an onboarded device (as start.OnboardedApp) whose member is signed in. */
class SignedInApp : TestApp() {
    override fun onCreate() {
        AppPreferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE),
            getSharedPreferences("uqapp", Context.MODE_PRIVATE)).apply {
            setOnboardingKrCompleted(true)
            markKrConsentFixed()
        }
        getSharedPreferences("account_data", Context.MODE_PRIVATE).edit().putBoolean("logged in", true).commit()
        super.onCreate()
    }
}

/**
 * The unread coupons (coupon.unread.CouponUnreadsRepository over its CouponApi), as the member use
 * case of HomeActivity's first tab gives them: once the signed-in device is ready, the count of the
 * member's coupons not yet seen, read from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class CouponUnreadsTest {

    @Test
    fun signedInMemberGetsTheUnreadCouponCount() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.fragments.first { it is FlutterSingleContainerFragment && it.isVisible } as FlutterSingleContainerFragment
        val counts = tab.singleContainerViewModel.memberUseCase.getCouponCount().test()

        val end = System.currentTimeMillis() + 30_000
        while (counts.values().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Three of the four coupons of the data set are unread.
        assertEquals(listOf(3), counts.values())
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/coupons/unreads?deviceHash=") })
    }

    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
