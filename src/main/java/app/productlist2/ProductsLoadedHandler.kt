/*
 * Handles a loaded product list by storing its total count in scrollOffset and forwarding the
 * target, items and item data to combinedFilterSubject.
 */
package app.productlist2

import app.filter.model.ProductListItemData
import app.filter.section.ProductListTarget
import app.productlist2.CategoryBannerItem as AtgStockStatusSearch2BusinessModel

internal class ProductsLoadedHandler(private val viewModel: ProductListBaseViewModel) : Function1<Triple<ProductListTarget, List<AtgStockStatusSearch2BusinessModel>, ProductListItemData>, Unit> {
    override fun invoke(element: Triple<ProductListTarget, List<AtgStockStatusSearch2BusinessModel>, ProductListItemData>) {
        val (target, items, productListItemData) = element

        viewModel.scrollOffset.set(productListItemData.totalCount)
        viewModel.combinedFilterSubject.onNext(Triple(target, items, productListItemData))

        // A pending timer is reset after the results are forwarded: both the pending and elapsed
        // flags are cleared.
        if (viewModel.isTimerPending.get()) {
            viewModel.isTimerElapsed.set(false)
            viewModel.isTimerPending.set(false)
        }
    }
}
