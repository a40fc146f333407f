/*
 * Turns a CarryType into display text through the dialog's getLabelText, and gives an empty string
 * when the label is null.
 */
package storefilter

import app.account.presenter.CarryType

internal class DepartmentLabelMapper(private val owner: StoreListFilterDialog) : (CarryType) -> String {

    override fun invoke(it: CarryType): String {
        return it.label?.let { owner.getLabelText(it) } ?: ""
    }

}
