/*
 * Each time the watched field changes, passes its current Taxonomy, or null when it is empty, to
 * bindCategory so the section button shows that category.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2.Taxonomy
import com.dorritor.ja.catalogue.ext.getObservableValue

class PriceFilterBindingCallback(
        holder: ObservableField<*>,
        private val filter: FilterSectionItem,
        private val sectionCell: BaseFilterButtonBinding
) : Observable.OnPropertyChangedCallback() {
    private val holder: Observable = holder

    @Suppress("UNCHECKED_CAST")
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            // This cast is checked at run time, so a non-null value of any other type throws
            // ClassCastException here.
            val filterCategory = sender.getObservableValue() as Taxonomy?
            filter.bindCategory(sectionCell,filterCategory)
        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        }
    }

}
