package caldatra

import app.config.AppStateBase
import app.prefs.SessionStore

class CaldaTraConfig(
    val regionPreference: SessionStore,
    val featureFlagsConfiguration: AppStateBase
) {
    /**
     * Entries are keyed by queueKey; each wrapper removes its own entry in n.
     */
    val activeListeners: LinkedHashMap<String, CaldaTraListenerWrapper> = LinkedHashMap()
}
