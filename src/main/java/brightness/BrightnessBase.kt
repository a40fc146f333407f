package brightness

import io.flutter.plugin.common.EventChannel

abstract class BrightnessBase: EventChannel.StreamHandler {
    /**
     * BrightnessController sets this in onListen() and clears it in onCancel().
     */
    var value: EventChannel.EventSink? = null
}
