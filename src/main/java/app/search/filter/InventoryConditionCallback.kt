package app.search.filter

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.filter.model.ProductAggregations2.InventoryCondition

class InventoryConditionCallback(
    private val holder: o_2<Any?>,
    private val owner: SingleFilterFragment,
) : k_2.a_2() {
    override fun d(i: Int, sender: k_2) {
        // A sender of any other type throws IllegalStateException.
        if (sender !is o_2<*>) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
        }
        sender as o_2<*>
        val selectedCondition = sender.b as InventoryCondition?
        selectedCondition?.let {
            owner.searchFilterViewModel.conditionSubject.accept(it)
            owner.searchFilterViewModel.inventoryCondition = it
        }
    }
}
