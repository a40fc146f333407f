/*
 * Success callback that converts the response with storeListMapper, not the stock-detail mapper,
 * and emits the result on selectionStoreFromSearchSubject.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal class StockSuccessEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>) : (Any) -> Unit {
    override fun invoke(response: Any) {
        repository.selectionStoreFromSearchSubject.onNext(repository.storeListMapper.convert(response as SPAResponseT<*>))
    }
}
