/*
 * Consumes an InstanceHolder emission and answers the Flutter call with null success, ignoring the
 * value.
 */
package app.account.presenter

import app.config.InstanceHolder
import io.flutter.plugin.common.MethodChannel

class SuccessOnResult(private val callback: MethodChannel.Result
) : (InstanceHolder) -> Unit {
    override fun invoke(result: InstanceHolder) {
        callback.success(null)
    }

}
