/*
 * On each scroll event, stores the list's layout manager state in the footer cell's view model, or
 * null when there is no layout manager.
 */
package app.productlist

import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.databinding.ProductListBinding

private class RecyclerScrollListener(
    private val footerCell: FooterCell,
    private val binding: ProductListBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(footerCell) {
            viewModel.savedState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

}
