/*
 * Clears the view model's additional subcategory id and name when the observed field's value
 * becomes null. A sender that is not an ObservableField throws IllegalStateException; the message
 * names the sender class and the held field, which is used only in that message.
 */
package app.productlist2

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.dorritor.ja.catalogue.ext.getObservableValue

class TaxonomyPathResetCallback(
    private val observableHolder: ObservableField<*>,
    private val viewModel: ProductListViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            with(viewModel) {
                if (sender.getObservableValue() == null) {
                    taxonomyPath.additionalSubcategoryName = null
                    taxonomyPath.additionalSubcategoryId = null
                }
            }
        } else {
            error("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observableHolder")
        }
    }
}
