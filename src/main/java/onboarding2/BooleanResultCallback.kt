/*
 * Forwards a callback's value to a Flutter method result as a nullable Boolean.
 */
package onboarding2

import io.flutter.plugin.common.MethodChannel

class BooleanResultCallback(private val callback: MethodChannel.Result) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback.success(value as Boolean?)
    }
}
