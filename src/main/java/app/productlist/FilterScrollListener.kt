/*
 * Copies the filter list's layout-manager state into the filter item's view model on every scroll,
 * so the row can restore that position when it reattaches.
 */
package app.productlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterBinding

class FilterScrollListener(
    private val filterItem: ProductListFactory.FilterItem,
    private val binding: FilterBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        filterItem.viewModel.savedState =
            binding.recyclerView.layoutManager?.onSaveInstanceState()
    }
}
