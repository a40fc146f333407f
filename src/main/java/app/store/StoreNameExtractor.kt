/*
 * Maps a recommended store to its g1ImsStoreId6, which is used when joining stores into search
 * text.
 */
package app.store

import app.storesearch.RecommendedStore

internal object StoreNameExtractor : Function1<RecommendedStore, String> {
  override fun invoke(store: RecommendedStore) = store.g1ImsStoreId6
}
