/*
 * Maps an error to a null success reply on a Flutter method channel result, so the Dart call
 * resolves with null instead of failing.
 */
package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.flutter.plugin.common.MethodChannel as MethodBridge
import methodchannel.MethodResult

/**
 * null forwarder success on error f.
 */
class NullSuccessOnErrorF(
    callback: MethodResult,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    val callback: MethodBridge.Result = callback

    override fun invoke(t: Throwable) {
        callback.success(null)
    }
}
