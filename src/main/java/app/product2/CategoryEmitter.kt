/*
 * Success callback that casts the response to SPAResponseT, converts it with
 * storeStockDetailListMapper and emits the result on storeInventorySubject.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal class CategoryEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // The cast throws ClassCastException for any response that is not an SPAResponseT.
        repository.storeInventorySubject.onNext(repository.storeStockDetailListMapper.convert(response as SPAResponseT<*>))
    }
}
