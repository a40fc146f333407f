/*
 * Takes a product-list result, keeps only entries whose layout data is a ProductItem2, and shows
 * them in the paging adapter. It sets the header decoration's item count to that same number. It
 * then copies the view model's current loading flag into hasQuery.
 */
package app.search

import app.filter.model.ProductListItemData
import app.filter.section.ProductListTarget
import app.productlist.PaddingItemDecoration as HeaderItemDecoration
import app.productlist2.ProductItem2
import com.quamenix.design.paging.PagingAdapter

class SuggestionProductsUpdater(
    private val header: HeaderItemDecoration,
    private val adapter: PagingAdapter<ProductItem2>,
    private val fragment: SearchContentsFragment
) : Function1<Triple<ProductListTarget, List<*>, ProductListItemData>, Unit> {
    override fun invoke(item: Triple<ProductListTarget, List<*>, ProductListItemData>) {
        val (_, _, productListItemData) = item
        val products = productListItemData.items.mapNotNull { it.layoutData as? ProductItem2 }
        //有需要把productSize傳到view
        header.itemCount = products.size
        adapter.setItems(products, true)
        fragment.viewModel.hasQuery.set(fragment.viewModel.isLoading.value)
    }
}
