/*
 * Reports a failed search history load to the Flutter method channel result as an error, with an
 * empty code, empty details and a fixed message.
 */
package app.flutter2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.flutter.plugin.common.MethodChannel as MethodBridge
import methodchannel.MethodResult

/**
 * search history error handler.
 */
class SearchHistoryErrorHandler(
    callback: MethodResult,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    val callback: MethodBridge.Result = callback

    override fun invoke(t: Throwable) {
        callback.error("", "Get search history failed", "")
    }
}
