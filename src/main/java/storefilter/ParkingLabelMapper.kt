/*
 * Turns a ParkingAvailability into display text through the dialog's getLabelText, and gives an
 * empty string when the label is null.
 */
package storefilter

import app.account.presenter.ParkingAvailability

internal class ParkingLabelMapper(private val owner: StoreListFilterDialog) : (ParkingAvailability) -> String {

    override fun invoke(it: ParkingAvailability): String {
        return it.label?.let { owner.getLabelText(it) } ?: ""
    }

}
