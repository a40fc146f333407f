/*
 * A no-argument action that reloads by resetting the bank input view model.
 */
package bankinput

import kotlin.Unit

internal class ReloadBanksAction(
    val viewModel: BankInputViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
