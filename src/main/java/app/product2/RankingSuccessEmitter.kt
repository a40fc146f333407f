/*
 * Success callback that converts the response with storeProductRankingMapper and puts it in
 * productCache under queryKey. RankingErrorFallback writes the same key on failure.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal class RankingSuccessEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>, private val queryKey: String) : (Any) -> Unit {
    override fun invoke(response: Any) {
        repository.productCache.put(repository.storeProductRankingMapper.convert(response as SPAResponseT<*>), queryKey)
    }
}
