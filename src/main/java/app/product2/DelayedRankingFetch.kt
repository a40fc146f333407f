/*
 * Defers fetchRecommendedStores until invoked. It passes the captured key, page and storeId, with
 * false as the fourth argument, which the interface defaults to true.
 */
package app.product2

internal class DelayedRankingFetch
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>, private val queryKey: String, private val page: Int, private val storeId: String?) : () -> Any {
    override fun invoke() = repository.fetchRecommendedStores(queryKey, page, storeId, false)
}
