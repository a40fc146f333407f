package app.search.filter

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.filter.model.ProductAggregations2.Store2

class StoreSelectionCallback(
    private val holder: o_2<Any?>,
    private val owner: SingleFilterFragment,
) : k_2.a_2() {
    override fun d(i: Int, sender: k_2) {
        // A sender of any other type throws IllegalStateException.
        if (sender !is o_2<*>) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
        }
        sender as o_2<*>
        val selectedStore = sender.b as Store2?
        selectedStore?.let {
            owner.searchFilterViewModel.headerSubject.accept(it)
            owner.searchFilterViewModel.selectedStore = it
        }
    }
}
