/*
 * Success callback that casts the response to SPAResponseT, converts it with
 * storeStockDetailListMapper and emits the result on selectionStoreFromPDPSubject.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal class FavoritesEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>) : (Any) -> Unit {
    override fun invoke(response: Any) {
        repository.selectionStoreFromPDPSubject.onNext(repository.storeStockDetailListMapper.convert(response as SPAResponseT<*>))
    }
}
