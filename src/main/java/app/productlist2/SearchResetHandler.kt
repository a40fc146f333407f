/*
 * Resets a search view model whatever string it gets: it signals a refresh, shows loading, clears
 * the product model and filters, then forces a fresh load.
 */
package app.productlist2

import paging.adapter.RefreshState
import app.productlist2.SearchViewModel as ProductRecommendationViewModel

class SearchResetHandler(val fragment: ProductRecommendationViewModel) : Function1<String, Unit> {
  override fun invoke(it: String) {
    with(fragment) {
      refreshSubject.onNext(RefreshState())
      loading.set(true)
      productModel = null
      resetFilters()
      loadProducts(forceRefresh = true, isLoadMore = false)
    }
  }
}
