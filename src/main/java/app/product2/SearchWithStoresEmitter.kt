/*
 * Success callback for a store-scoped search. A non-null ProductResultSpa first has its items
 * saved locally. It is then converted with the store ids and emitted twice: paired with queryKey
 * on productSearchSubject, and alone on productsAggregationSubject.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import com.quamenix.data.product.entity.local.ProductMapper

internal class SearchWithStoresEmitter
(private val repository: StoreSearchRepositoryImpl<Any, Any, Any, Any>, private val storeIds: Set<String>?, private val queryKey: String) : (Any) -> Unit {
    override fun invoke(response: Any) {
        ((response as SPAResponseT<*>).result as ProductResultSpa?)?.let { result ->
            result.items?.map(ProductMapper::fromProductItem)?.let {
                repository.productLocal.saveProducts(it)
            }
            // A null storeIds set is passed on as null; a set becomes a list in its iteration
            // order.
            val searchResult = repository.searchProductsMapper.convert(ProductSearchResult(storeIds?.toList(), result))
            repository.productSearchSubject.onNext(Pair(queryKey, searchResult))
            repository.productsAggregationSubject.onNext(searchResult)
        }
    }
}
