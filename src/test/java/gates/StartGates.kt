/*
 * Lets the gate tests wait for the activity that the app's start launches, then start that
 * activity themselves and give its background work a short time to land.
 */
package gates

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the start hands on to: the activity that the app started next, once background work landed. */
object StartGates {
    /**
     * Each round idles the main looper, then pops the application's next started intent; it
     * returns null if none appears before the timeout. Popping means a second call returns the
     * following start.
     */
    fun nextStartedActivity(timeoutMillis: Long = 30_000): Intent? {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            application.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Twenty rounds of idling with a 20 ms sleep, about 400 ms, for posted and background
        // work; no condition is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return activity
    }
}
