/*
 * Sends the incoming map unchanged as the success reply of a Flutter method channel result, ending
 * that call on the Dart side.
 */
package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.flutter.plugin.common.MethodChannel as MethodBridge
import methodchannel.MethodResult

/**
 * map result forwarder e.
 */
class MapResultForwarderE(
    callback: MethodResult,
) : Lambda<Unit>(1), Function1<Map<*, *>, Unit> {
    val callback: MethodBridge.Result = callback

    override fun invoke(p1: Map<*, *>) {
        callback.success(p1)
    }
}
