/*
 * Builds the queue session that CaldaTraConfig.open registers and runs: a LifecycleOwner for this
 * activity, customer and event, with the current region and a wrapper that drops queueKey from the
 * active listeners when the web view closes.
 */
package caldatra

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.flutter2.FlutterCaldaTraListener
import queueitsdk.LifecycleOwner
import queueitsdk.CaldaTraOptions

class CaldaTraLaunchFunction(
    private val config: CaldaTraConfig,
    activity: FragmentActivity,
    private val customerId: String,
    private val eventId: String,
    logListener: FlutterCaldaTraListener,
    private val queueKey: String
) : (String) -> LifecycleOwner {

    /**
     * Widened to Activity, the type the session constructor receives.
     */
    private val activity: Activity = activity
    /**
     * FlutterCaldaTraListener is held as CaldaTraLogListener, so wrapper callbacks reach its
     * overrides.
     */
    private val logListener: CaldaTraLogListener = logListener

    override fun invoke(p1: String): LifecycleOwner {
        return LifecycleOwner(
            activity, customerId, eventId, config.regionPreference.currentRegion(),
            CaldaTraListenerWrapper(logListener, config, queueKey), CaldaTraOptions(0)
        )
    }
}
