/*
 * Ignores the given provision state and clears the view model's canRegister flag.
 */
package app.payment2

import provision.ProvisionState

class HideSheetAction(
    private val viewModel: PaymentCardViewModel2,
) : (ProvisionState) -> Unit {

    override fun invoke(p1: ProvisionState) {
        viewModel.canRegister.set(false)
    }
}
