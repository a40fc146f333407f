/*
 * Success callback that converts the response with recommendedStoresMapper and emits it on
 * recommendedStoreSubject. The result is paired with queryKey, so subscribers can filter on the
 * pair's first element.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal class RecommendedStoresEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>, private val queryKey: String) : (Any) -> Unit {
    override fun invoke(response: Any) {
        repository.recommendedStoreSubject.onNext(Pair(queryKey, repository.recommendedStoresMapper.convert(response as SPAResponseT<*>)))
    }
}
