/*
 * Data-binding callback that forwards a newly set Store2 to the owner's view model. It first emits
 * the store on headerSubject and then saves it as selectedStore. A null value changes neither.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.filter.model.ProductAggregations2.Store2

class StoreSelectionCallback(
    private val holder: ObservableField<Any?>,
    private val owner: SingleFilterFragment,
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, i: Int) {
        // Only ObservableField senders are accepted, and holder is used only in the error message.
        // A value that is not a Store2 fails the cast below.
        if (sender !is ObservableField<*>) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
        }
        sender as ObservableField<*>
        val selectedStore = sender.get() as Store2?
        selectedStore?.let {
            owner.searchFilterViewModel.headerSubject.onNext(it)
            owner.searchFilterViewModel.selectedStore = it
        }
    }
}
