/*
 * Forwards changes of the stock-condition observable to FilterSectionItem.updateStockStatus, using
 * the binding captured at construction. Only an ObservableField sender is handled, with its value
 * cast to a nullable InventoryCondition; any other sender type throws IllegalStateException.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2
import com.dorritor.ja.catalogue.ext.getObservableValue

class StockStatusCallback(
    private val observable: Observable,
    private val sectionCell: FilterSectionItem,
    private val binding: BaseFilterButtonBinding
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int): Unit = when (sender) {
        is ObservableField<*> -> sectionCell.updateStockStatus(binding, sender.getObservableValue() as ProductAggregations2.InventoryCondition?)
        else -> throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
    }
}
