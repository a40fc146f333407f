/*
 * Sends InstanceHolder on navigationEvents for each false maintenance value; a true value does
 * nothing.
 */
package maintenance

import app.config.InstanceHolder

class FlagChangeHandler(
    private val viewModel: MaintenanceViewModel
) : (Boolean) -> Unit {
    override fun invoke(isInMaintenance: Boolean) {
        if (!isInMaintenance) {
            viewModel.navigationEvents.onNext(InstanceHolder)
        }
    }
}
