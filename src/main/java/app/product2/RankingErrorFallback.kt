/*
 * On error, the throwable is dropped. Instead, the ranking mapper's conversion of an SPAResponseT
 * built from an empty string and a null result is cached under queryKey.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal class RankingErrorFallback
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>, private val queryKey: String) : (Any) -> Unit {
    override fun invoke(error: Any) {
        repository.productCache.put(repository.storeProductRankingMapper.convert(SPAResponseT("", null)), queryKey)
    }
}
