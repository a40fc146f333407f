/*
 * Handles a product detail response. When the response has a non-empty l2s list, it saves a cache
 * entry for productId locally and pushes the mapped detail to repository.productDetailSubject;
 * otherwise it does nothing.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.local.ProductMapper
import app.data.transform

class ProductCacheWriter(val repository: ProductRepositoryImpl<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>, val productId: String) : Function1<SPAResponseT<ProductDetailResult>, Unit> {

    override fun invoke(spaResponse: SPAResponseT<ProductDetailResult>) {
        val response = spaResponse.result
        // A null result, a null l2s and an empty l2s all skip both the save and the emission.
        if (response != null && response.l2s?.isEmpty() == false) {

            val productDetail = repository.productDetailsMapper.transform(ProductMapper.toProductCache(response, productId, null))
            val productCache = repository.toProductCache(spaResponse, productId, null)
            // The save happens only when toProductCache gives non-null, but the detail is emitted
            // either way.
            productCache?.let {
                repository.productLocal.saveProduct(productCache)
            }
            repository.productDetailSubject.onNext(productDetail)
        }
    }
}
