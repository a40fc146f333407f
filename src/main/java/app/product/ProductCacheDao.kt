/*
 * Declares the product cache storage contract: a Completable from observeProducts, saving one or
 * many ProductCache entries, counting them, checking for an id and clearing everything.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * observeCacheChanges emits the cached favourite products each time they change.
 */
interface ProductCacheDao {
    fun observeProducts(): Completable
    fun observeCacheChanges(): Observable<List<ProductCache>>
    fun saveProducts(products: List<ProductCache>)
    fun saveProduct(product: ProductCache)
    fun productCount(): Int
    fun hasProduct(productId: String): Boolean
    fun clearCache()
}
