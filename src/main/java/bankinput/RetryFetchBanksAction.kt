/*
 * The retry callback of BankSelectionErrorHandler's dialog; it loads the banks again.
 */
package bankinput

import kotlin.Unit

internal class RetryFetchBanksAction(
    val viewModel : BankSelectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadBanks()
    }
}
