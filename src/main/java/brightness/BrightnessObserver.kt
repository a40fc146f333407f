package brightness

import android.database.ContentObserver
import android.os.Handler

/**
 * Fire [onChange] whenever brightness changes in system settings.
 */
class BrightnessObserver(
        private val owner: BrightnessController,
        handler: Handler?) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // No callback while value is null, that is before onListen() or after onCancel().
        val currentValue = owner.value ?: return
        owner.onChange(currentValue)
    }
}
