/*
 * Emits the InstanceHolder object on the view model's methodState stream each time it is invoked.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import app.config.InstanceHolder

class ResetSelectionAction(private val viewModel: FlutterSingleContainerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.methodState.onNext(InstanceHolder)
    }
}
