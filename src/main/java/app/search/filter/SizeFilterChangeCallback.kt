/*
 * Mirrors a Taxonomy selection onto a filter button. On each change it marks the button selected
 * only when a value is present and stores its name as the additional subcategory name; the safe
 * call leaves the name null when the selection is cleared. It refreshes the title last.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2.Taxonomy
import com.dorritor.ja.catalogue.ext.getObservableValue

class SizeFilterChangeCallback(
    holder: ObservableField<*>,
    private val filter: FilterSectionItem,
    private val sectionCell: BaseFilterButtonBinding,

    ) : Observable.OnPropertyChangedCallback() {
    /**
     * The holder is used only to name the expected source in the error thrown for a
     * non-ObservableField sender.
     */
    private val holder: Observable = holder

    @Suppress("UNCHECKED_CAST")
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            val selection = sender.getObservableValue() as Taxonomy?
            val updateSection = (selection != null)
            filter.setItemSelected(sectionCell, updateSection)
            filter.additionalSubcategoryName = selection?.name
            filter.updateTitle(sectionCell)
        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        }
    }

}
