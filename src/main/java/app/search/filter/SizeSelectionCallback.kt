/*
 * Listens on an ObservableField holding sizes and, on each change, has the FilterSectionItem
 * rewrite the target filter button's summary from the current size list.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2
import com.dorritor.ja.catalogue.ext.getObservableValue

class SizeSelectionCallback(
    val holder: ObservableField<*>,
    val filterHelper: FilterSectionItem,
    val target: BaseFilterButtonBinding
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Any sender that is not an ObservableField throws, and the message names the expected holder.
        val prop = sender as? ObservableField<*>
            ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        // The cast target is a non-null list type, so a null field value throws here rather than
        // in bindSummary.
        val value = prop.getObservableValue() as List<ProductAggregations2.Size>
        filterHelper.bindSummary(target, value)
    }
}
