/*
 * Success callback for a keyword search. A non-null ProductResultSpa is converted with no store
 * ids and emitted with queryKey on productsAggregationKeySubject. After that, each relaxed query's
 * items are mapped and saved locally.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import com.quamenix.data.product.entity.local.ProductMapper

internal class SearchResultEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>, private val queryKey: String) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val result = (response as SPAResponseT<*>).result as ProductResultSpa?
        if (result != null) {
            val searchResult = repository.searchProductsMapper.convert(ProductSearchResult(null, result))
            repository.productsAggregationKeySubject.onNext(Pair(queryKey, searchResult))
            // Only items under relaxedQueryItems are saved, not result.items as in
            // SearchWithStoresEmitter. map is used for its side effect, and relaxed queries with
            // null items are skipped.
            result.relaxedQueryItems.map {
                it.items?.map(ProductMapper::fromProductItem)?.let {
                    repository.productLocal.saveProducts(it)
                }
            }
        }
    }
}
