/*
 * Rebinds a filter button's price summary each time the watched field changes, passing its current
 * list of price entries, or null, to bindPriceSummary.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2.Taxonomy
import com.dorritor.ja.catalogue.ext.getObservableValue

class ListFilterBindingCallback(
        holder: ObservableField<*>,
        private val filter: FilterSectionItem,
        private val sectionCell: BaseFilterButtonBinding
) : Observable.OnPropertyChangedCallback() {
    private val holder: Observable = holder

    @Suppress("UNCHECKED_CAST")
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            // The cast checks only for List: elements of another type get through here and fail
            // only where bindPriceSummary reads them, and null passes through.
            val colorList = sender.getObservableValue() as List<app.filter.model.ProductAggregations2.Price2>?

            filter.bindPriceSummary(sectionCell,colorList)

        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        }
    }

}
