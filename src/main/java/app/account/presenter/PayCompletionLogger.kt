/*
 * Logs each pay completion URL at debug level and pushes it to the view model's urlState stream.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import logging.Logger

class PayCompletionLogger(private val viewModel: FlutterSingleContainerViewModel) : (String) -> Unit {

    override fun invoke(url: String) {
        Logger.d("getPayCompletionStream : $url")
        viewModel.urlState.onNext(url)
    }
}
