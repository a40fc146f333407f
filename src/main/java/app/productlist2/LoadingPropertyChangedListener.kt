package app.productlist2

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.account.presenter.SortOption

/**
 * Loads the search results again, from the first page, when the sort option of the list changes
 * while the results are shown.
 */
class LoadingPropertyChangedListener(
    holder: ObservableField<SortOption>,
    private val viewModel: SearchViewModel
) : Observable.OnPropertyChangedCallback() {
    private val holder: Observable = holder

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Throws IllegalStateException if the sender is not an ObservableField.
        check(sender is ObservableField<*>) { "onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder" }
        val sort = sender.get() as? SortOption ?: return
        if (viewModel.loading.get()) {
            viewModel.onSortChanged(sort)
            viewModel.fetchProducts(true, false)
        }
    }
}
