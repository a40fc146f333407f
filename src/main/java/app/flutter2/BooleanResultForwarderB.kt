/*
 * Replies to a Flutter method channel result with the received nullable Boolean as the success
 * value, passing null through unchanged.
 */
package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.flutter.plugin.common.MethodChannel as MethodBridge
import methodchannel.MethodResult

/**
 * boolean result forwarder b.
 */
class BooleanResultForwarderB(
    callback: MethodResult,
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    val callback: MethodBridge.Result = callback

    override fun invoke(p1: Boolean?) {
        callback.success(p1)
    }
}
