/*
 * On any Throwable, calls the stored remote config callback with null, so the caller gets a null
 * value instead of the error.
 */
package app.flutter2

import app.bridge.RemoteConfigCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * null invoke forwarder.
 */
class NullInvokeForwarder(
    callback: RemoteConfigCallback,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    val callback: Function1<Any?, Unit> = callback

    override fun invoke(t: Throwable) {
        callback.invoke(null)
    }
}
