/*
 * Bridges a Flutter event stream to the system screen-brightness setting. When Dart listens, the
 * sink is stored and a content observer is registered on the brightness URI, so each change calls
 * onChange with that sink on the main thread. Cancelling clears the sink and unregisters the
 * observer.
 */
package brightness

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.flutter.plugin.common.EventChannel

class BrightnessController(
        private val context: Activity,
        val onChange: (value: EventChannel.EventSink) -> Unit
) : BrightnessBase() {

    private val initialCallback: ((value: EventChannel.EventSink) -> Unit)? = null

    private val observer = BrightnessObserver(
            handler = Handler(Looper.getMainLooper()),
            owner = this
    )

    override fun onListen(subject: Any?, start: EventChannel.EventSink?) {
        value = start
        // Observe the system setting for brightness
        context.contentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                /* notifyForDescendants= */ false,
                observer
        )
        // Hand the current sink to initialCallback, if one is set
        value?.let { initialCallback?.invoke(it) }

    }

    override fun onCancel(arguments: Any?) {
        // Cleared first so a change that arrives before unregistering finds no sink and is
        // dropped.
        this.value = null
        context.contentResolver.unregisterContentObserver(observer)
    }
}
