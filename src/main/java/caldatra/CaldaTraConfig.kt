package caldatra

import androidx.fragment.app.FragmentActivity
import app.config.AppStateBase
import app.flutter2.FlutterCaldaTraListener
import app.prefs.SessionStore
import queueitsdk.LifecycleOwner

class CaldaTraConfig(
    val regionPreference: SessionStore,
    val featureFlagsConfiguration: AppStateBase
) {
    /**
     * Entries are keyed by queueKey; each wrapper removes its own entry in n.
     */
    val activeListeners: LinkedHashMap<String, CaldaTraListenerWrapper> = LinkedHashMap()

    /**
     * Puts the user through the waiting room of [eventId] (Queue-it customer [customerId]), telling
     * [logListener] what happens. One waiting room per queue at a time: while the room of the same
     * customer and event is open, another request starts nothing and gives null.
     */
    fun open(activity: FragmentActivity, customerId: String, eventId: String, logListener: FlutterCaldaTraListener): LifecycleOwner? {
        val queueKey = "$customerId/$eventId"
        if (activeListeners.containsKey(queueKey)) return null
        val engine = Function1Adapter(CaldaTraLaunchFunction(this, activity, customerId, eventId, logListener, queueKey)).apply(queueKey)
            ?: return null
        activeListeners[queueKey] = engine.queueListener as CaldaTraListenerWrapper
        engine.run(activity)
        return engine
    }
}

/** The chosen region, whose layout the waiting room page shows; null before a region is chosen. */
fun SessionStore.currentRegion(): String? = get()
