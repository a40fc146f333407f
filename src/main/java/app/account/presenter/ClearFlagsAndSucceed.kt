/*
 * Pushes InstanceHolder into the view model's engineState, sets the first-launch flag in common
 * preferences, then answers the Flutter method call with a null success.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import app.config.InstanceHolder
import io.flutter.plugin.common.MethodChannel

class ClearFlagsAndSucceed(private val viewModel: FlutterSingleContainerViewModel,
                                   private val callback: MethodChannel.Result
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            engineState.onNext(InstanceHolder)
            this.commonPreferences.setFirstLaunch(firstLaunch = true)
        }
        // The reply is sent last, after both view-model updates have been made.
        callback.success(null)
    }
}
