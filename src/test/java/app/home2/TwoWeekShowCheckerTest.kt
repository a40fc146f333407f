/*
 * Calls TwoWeekShowChecker with pairs of an enabled flag and a last-shown time in epoch
 * milliseconds, where 0 means never shown.
 */
package app.home2

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The recheck-notification dialog shows when enabled and never shown, or 14 days after the last time.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoWeekShowCheckerTest {
    /**
     * Milliseconds in one day, 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    @Test
    fun showsOnlyWhenEnabledAndNeverOrTwoWeeksAgoShown() {
        val now = System.currentTimeMillis()
        assertTrue(TwoWeekShowChecker(true to 0L))
        // 15 days ago passes and 13 days ago fails, so the cut-off lies between them.
        assertTrue(TwoWeekShowChecker(true to now - 15 * day))
        assertFalse(TwoWeekShowChecker(true to now - 13 * day))
        assertFalse(TwoWeekShowChecker(false to 0L))
    }
}
