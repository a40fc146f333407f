package deeplink

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records the events that the app logs to Firebase Analytics, in place of sending them. */
@Implements(FirebaseAnalytics::class)
class RecordedAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to (params ?: Bundle()))
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
    }
}
