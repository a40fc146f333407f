/*
 * Keeps only recommended-store results whose store list is empty.
 */
package app.store

import app.storesearch.RecommendedStores

internal object IsEmptyPredicate : Function1<RecommendedStores, Boolean> {
  override fun invoke(storeList: RecommendedStores) = storeList.storeList.isEmpty()
}
