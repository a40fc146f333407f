package deeplink

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records the events and user properties that the app gives Firebase Analytics, in place of sending them. */
@Implements(FirebaseAnalytics::class)
class RecordedAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to (params ?: Bundle()))
    }

    @Implementation
    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
        val userProperties = mutableMapOf<String, String?>()
    }
}
