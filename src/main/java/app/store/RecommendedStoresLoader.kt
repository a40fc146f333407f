/*
 * For each recommended-stores emission in SelectedStorePresenter.fetchRecommendedStores, starts a
 * product store search through the presenter, but only when the list has stores and a keyword is
 * set.
 */
package app.store

import app.storesearch.RecommendedStore
import app.storesearch.RecommendedStores
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import logging.Logger

internal class RecommendedStoresLoader(
  private val keyword: String?,
  private val presenter: SelectedStorePresenter,
  private val postalCode: String?
) : Function1<RecommendedStores, Unit> {
  override fun invoke(recommendedStores: RecommendedStores) {
    // No store search is started for an empty list or an empty keyword.
    if (recommendedStores.storeList.isNotEmpty() && keyword.isNotNullOrEmpty()) {
      val list:List<RecommendedStore> = recommendedStores.storeList

      // Holds the stores' g1ImsStoreId6 values joined by commas, so two stores give two ids with
      // one comma between them.
      val storeName = list.joinToString(separator = ",", transform = StoreNameExtractor)

      Logger.sink.log("recommended 1 : $list")

      with(presenter) {
        executeCall(
          searchDataManager.searchStoresForProduct(keyword ?: "", storeName, postalCode)
            .subscribeOn(subscribeOnScheduler)
        ) { invoke(recommendedStores) }
      }
    }
  }
}
