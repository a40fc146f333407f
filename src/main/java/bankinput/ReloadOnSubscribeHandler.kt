/*
 * Shows the bank input view model's progress indicator when it receives a subscription's
 * Disposable, which it does not use.
 */
package bankinput

import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Unit

class ReloadOnSubscribeHandler(
    val viewModel: BankInputViewModel
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        viewModel.showProgress()
    }
}
