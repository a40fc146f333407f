/*
 * Wraps a WindowInfoTracker and forwards each activity's layout-info request to it unchanged. The
 * returned flow is exactly the delegate's.
 */
package window.flow

import android.app.Activity
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.Flow
import androidx.core.util.Consumer

internal class WindowLayoutTrackerAdapter(tracker: WindowInfoTracker) : WindowInfoTracker {

    private val delegate: WindowInfoTracker = tracker

    private val lock = ReentrantLock()

    private val listeners = LinkedHashMap<Consumer<*>, Any>()

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> = delegate.windowLayoutInfo(activity)
}
