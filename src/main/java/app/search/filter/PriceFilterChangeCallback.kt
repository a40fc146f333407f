/*
 * Mirrors a Taxonomy selection onto a filter button. On each change of the watched field it marks
 * the button selected only when a value is present and stores that value's name as the gender
 * name, or null when cleared. It then refreshes the title, after both updates.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2.Taxonomy
import com.dorritor.ja.catalogue.ext.getObservableValue

class PriceFilterChangeCallback(
        holder: ObservableField<*>,
        private val filter: FilterSectionItem,
        private val sectionCell: BaseFilterButtonBinding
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
            filter.genderName = if (updateSection) {
                selection?.name
            } else {
                null
            }
            filter.updateTitle(sectionCell)

        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        }
    }

}
