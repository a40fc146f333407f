/*
 * Emits true on the view model's linkageStatus and only afterwards runs the supplied onDone
 * callback.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel

class FlagAndCallbackAction(private val viewModel: FlutterSingleContainerViewModel,
                                    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.linkageStatus.onNext(true)
        onDone()
    }
}
