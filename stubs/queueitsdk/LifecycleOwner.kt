// Stand-in for the Queue-it Android SDK's QueueITEngine (com.queue_it.androidsdk, not served here):
// puts the user through the waiting room of an event. No waiting room service is reachable here:
// run() records the engine in [started] and nothing more; a test plays the service by calling the
// engine's [queueListener] callbacks (the user passes only when a test says so).
package queueitsdk

import android.app.Activity

class LifecycleOwner(
    val activity: Activity,
    val customerId: String,
    val eventOrAliasId: String,
    /** The waiting room layout to show (the app passes its region); null for the event's default. */
    val layoutName: String?,
    val queueListener: QueueListener,
    val options: CaldaTraOptions,
) {
    /** Whether run() was called. */
    var isRunning: Boolean = false
        private set

    /** Asks the waiting room service whether the user must queue, and opens the page if so. */
    fun run(context: Activity) {
        isRunning = true
        started.add(this)
    }

    companion object {
        /** The engines that were run, oldest first (a test reads and clears it). */
        @JvmStatic
        val started: MutableList<LifecycleOwner> = java.util.Collections.synchronizedList(ArrayList())
    }
}
