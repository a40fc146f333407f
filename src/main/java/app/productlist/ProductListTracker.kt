/*
 * Reports a product list source to the dialog's view model on each invocation, deriving both
 * reported values from the runtime type of the fragment's productListViewModel.
 */
package app.productlist

import app.config.InstanceHolder
import app.torrano.TorraNoActionMenuDialog
import app.productlist2.ProductListViewModel
import app.productlist2.ProductListViewModel3
import app.productlist2.ProductRankingViewModel
import app.productlist2.RecentlyViewedViewModel

class ProductListTracker(
    val owner: TorraNoActionMenuDialog,
    val fragment: MessagePagerAdapter) :
    kotlin.jvm.functions.Function1<InstanceHolder, Unit> {

  override fun invoke(it: InstanceHolder) {
    val tracker = owner.viewModel
    val productListViewModel = fragment.productListViewModel
    // The first value is "APPCATEGORY" only for a ProductListViewModel in LIST_FOR_CATEGORY mode
    // and null otherwise. The second value maps ranking, recently viewed and ProductListViewModel3
    // to fixed labels, and everything else, including ProductListViewModel, to "search_result".
    // For example, a RecentlyViewedViewModel yields null and "recently_viewed".
    tracker.trackProductListSource(when (productListViewModel) {
      is ProductListViewModel -> when (productListViewModel.listMode) {
        ProductListViewModel.ListMode.LIST_FOR_CATEGORY -> "APPCATEGORY"
        else -> null
      }
      is ProductListViewModel3 -> null
      is ProductRankingViewModel -> null
      else -> null
    }, when (productListViewModel) {
      is ProductRankingViewModel -> "sales_ranking"
      is RecentlyViewedViewModel -> "recently_viewed"
      is ProductListViewModel3 -> "you_may_also_like"
      else -> "search_result"
    })
  }
}
