/*
 * Shows the selection view model's progress indicator when given a subscription's Disposable;
 * enabled is fixed at true, so it always shows.
 */
package bankinput

import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Unit

internal class ConditionalReloadHandler(
    val viewModel: BankSelectionViewModel
) : (Disposable) -> Unit {
    val enabled = true

    override fun invoke(p1: Disposable) {
        if (enabled) viewModel.showProgress()
    }

}
