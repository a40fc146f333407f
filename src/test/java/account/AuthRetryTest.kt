/*
 * The test waits for the onboarded app's start to store a member id. It then drives
 * handleAuthErrorSingle on the app's account repository with errors it builds itself. Along the
 * way it counts both how often the retried call runs and how many device sign-on requests reach
 * the stub server.
 */
package account

import android.os.Looper
import app.account.AccountRepository
import app.data.handleAuthErrorSingle
import com.dorritor.ja.catalogue.App
import com.quamenix.data.common.ApiException
import io.reactivex.rxjava3.core.Single
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/** The retry on an auth error that the basket, linkage and withdrawal calls go through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class AuthRetryTest {
    private fun signOns() = server.requests().count { it.startsWith("POST ") && it.contains("/devices/auth") }

    @Test
    fun anUnauthorizedAnswerSignsOnAgainAndRepeatsTheCallOnceOtherErrorsPass() {
        val app = RuntimeEnvironment.getApplication() as App
        // Polls up to 300 times with 100 ms sleeps, about 30 seconds in all, idling the main
        // looper so the start can finish.
        for (i in 0 until 300) {
            if (app.accountPreferences.memberId.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val repository = app.accountManager as AccountRepository
        val before = signOns()
        var calls = 0
        val call = { Single.fromCallable { ++calls } }

        val refused = Single.error<Int>(ApiException(401, "#C-0000-0401", "unauthorized", null))
        // A 401 with retry on signs on once and then runs the call, whose first run returns 1.
        assertEquals(1, refused.handleAuthErrorSingle(repository, true, call).blockingGet())
        assertEquals(before + 1, signOns())

        val forbidden = ApiException(403, "#C-0000-0403", "forbidden", null)
        // With retry off the 401 passes through, and a 403 passes through even with retry on.
        // Neither runs the call or signs on, as the counts below check.
        refused.handleAuthErrorSingle(repository, false, call).test().assertError(ApiException::class.java)
        Single.error<Int>(forbidden).handleAuthErrorSingle(repository, true, call).test().assertError(forbidden)
        assertEquals(1, calls)
        assertTrue(signOns() == before + 1)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
