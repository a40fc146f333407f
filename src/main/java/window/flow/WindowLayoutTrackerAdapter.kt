package window.flow

import android.app.Activity
import androidx.window.layout.u_2
import androidx.window.layout.v_2
import androidx.window.layout.w_2
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.Flow
import u0.a_2

internal class WindowLayoutTrackerAdapter(tracker: v_2) : u_2 {

    private val delegate: u_2 = tracker

    private val lock = ReentrantLock()

    private val listeners = LinkedHashMap<a_2<*>, Any>()

    /**
     * Delegates directly to the wrapped tracker, so each call returns that tracker's flow for the
     * activity.
     */
    override fun a(activity: Activity): Flow<w_2> = delegate.a(activity)
}
