/*
 * Keeps products and their colors in ObjectBox boxes. The favorite queries select products with a
 * linked color that is a favorite or not yet synced. saveProducts first merges input rows that
 * share a productId. It then copies user state from the stored rows (addedAt, sortOrder,
 * favoriteId, deleted and quantity, SKU status), stamps cachedAt and puts them in one batch.
 * observeCacheChanges merges a live query with favoritesSubject, which only observeProducts feeds,
 * and maps each list through toFavoriteList and then ProductCacheRefresher(this). getFavoritesPage
 * slices the same favorites list in memory.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCache_
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductColorCache_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.objectbox.rx3.QueryOnSubscribe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.subjects.PublishSubject
import mapping.ProductListUtils

class FavoriteProductRepository(
    val productBox: Box<ProductCache>,
    val colorBox: Box<ProductColorCache>
) : ProductCacheDao {

    /**
     * A PublishSubject does not replay, so a list pushed by observeProducts reaches only the
     * observers subscribed at that moment.
     */
    internal val favoritesSubject = PublishSubject.create<List<ProductCache>>()

    override fun clearCache() {
        productBox.store.runInTx {
            productBox.removeAll()
        }
    }

    override fun saveProducts(updates: List<ProductCache>) {
        // Holds one entry per productId. The first occurrence is kept, and later ones only add
        // colors it lacks. Lookup is linear, and null productIds compare equal to each other.
        val groupedProduct = mutableListOf<ProductCache>()
        updates.forEach{ product ->
            val existingProduct = groupedProduct.firstOrNull { existing ->
                existing.productId == product.productId
            }
            if (existingProduct != null) {
                product.colors?.forEach { color ->
                    val existingColor = existingProduct.colors?.firstOrNull { existing ->
                        existing.code == color.code
                    }
                    // Example: input A(red), A(blue), A(red) leaves one A with red and blue and
                    // one new SKU for blue. The SKU is built from the later duplicate. The second
                    // red is ignored.
                    if (existingColor == null) {
                        existingProduct.colors?.add(color)
                        existingProduct.skus?.add(
                            ProductListUtils.createSku(product,color)
                        )
                    }
                }
            }
            else {
                // A new product with a size code gets a SKU for the color matching its colorCode.
                // If no color matches, find yields null and that null goes to createSku.
                if (product.sizeCode != null) {
                    product.skus?.add(
                        ProductListUtils.createSku(
                            product,
                            product.colors?.find {
                                it.code == product.colorCode
                            }
                        )
                    )
                }
                product.relatedItems = emptyList()
                groupedProduct.add(product)
            }
        }
        // find existing products in database
        val queryBuilder = productBox.query()
            .`in`(
                ProductCache_.productId,
                groupedProduct.mapNotNull { it.productId }.toTypedArray(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .find()

        // Only products whose productId was found by the IN query get state from the stored row.
        // The others are saved with their incoming values.
        groupedProduct.forEach { product ->
            productBox.attach(product)
            queryBuilder.firstOrNull { product.productId == it.productId }?.also { dbProduct ->
                product.copyIdsFrom(dbProduct)
                product.colors?.forEach { cacheColor ->
                    dbProduct.colors?.firstOrNull { cacheColor.key == it.key }?.also { dbColor ->
                        cacheColor.addedAt = dbColor.addedAt
                        // sortOrder is copied only when the stored value is non-null, so a null in
                        // the database keeps the incoming order.
                        dbColor.sortOrder?.also {
                            cacheColor.sortOrder = it.toInt()
                        }
                        cacheColor.favoriteId = dbColor.favoriteId
                        // deleted and quantity are copied only when the stored color has deleted
                        // == false. If the stored flag is true or null, the incoming deleted and
                        // quantity stand.
                        if (dbColor.deleted == false) {
                            cacheColor.deleted = dbColor.deleted
                            cacheColor.quantity = dbColor.quantity
                        }
                    }
                }
                // A SKU is matched on both color code and size code, and only its status is
                // carried over.
                product.skus?.forEach { cacheSku ->
                    dbProduct.skus?.firstOrNull { sku ->
                        cacheSku.color?.code == sku.color?.code && cacheSku.size?.code == sku.size?.code
                    }?.also { dbSku ->
                        cacheSku.status = dbSku.status
                    }
                }
            }
            // Every saved product is stamped, new or existing. ExpiredProductCleaner measures age
            // from this field.
            product.cachedAt = System.currentTimeMillis()
        }
        productBox.put(groupedProduct)
    }

    /**
     * The query runs when the Completable is subscribed. Its result goes to favoritesSubject, not
     * to the subscriber.
     */
    override fun observeProducts(): Completable = Completable.fromAction {
        productBox.query()
            .apply {
                // A product matches if any linked color has favorite == true or synced == false.
                link(ProductCache_.colors).apply {
                    equal(ProductColorCache_.favorite, true)
                    or()
                    equal(ProductColorCache_.synced, false)
                }
            }
            .build()
            .find()
            .let(ProductListUtils::toFavoriteList)
            .also(favoritesSubject::onNext)
    }

    /**
     * Adds up quantity over all color rows with a non-null quantity. The ?: 0 never applies after
     * notNull, and no rows gives 0.
     */
    override fun productCount(): Int {
        return colorBox
            .query()
            .apply { notNull(ProductColorCache_.quantity) }
            .build()
            .find()
            .map { it.quantity ?: 0 }
            .sum()
    }

    override fun observeCacheChanges(): Observable<List<ProductCache>> {
        val query = productBox.query()
            .apply {
                link(ProductCache_.colors).apply {
                    equal(ProductColorCache_.favorite, true)
                    or()
                    equal(ProductColorCache_.synced, false)
                }
            }
            .build()
        // QueryOnSubscribe emits the query result on subscription and again whenever the box
        // changes. The merge interleaves those emissions with pushes from favoritesSubject.
        return ObservableMap(Observable.merge(favoritesSubject, ObservableCreate(QueryOnSubscribe(query)))) { products ->
            ProductListUtils.toFavoriteList(products)
        }.map(ProductCacheRefresher(this))
    }

    /**
     * Matches the id case-insensitively and only counts rows, without loading them.
     */
    override fun hasProduct(productId: String): Boolean {
        return productBox
            .query()
            .apply { equal(ProductCache_.productId, productId, QueryBuilder.StringOrder.CASE_INSENSITIVE) }
            .build()
            .count() > 0
    }


    /**
     * Goes through saveProducts, so a single update gets the same merge and state copying.
     */
    override fun saveProduct(update: ProductCache) =
        saveProducts(listOf(update))

    /**
     * Loads and filters all favorites on every call, then slices the result, so each page costs a
     * full query.
     */
    fun getFavoritesPage(offset: Int, limit: Int): List<ProductCache> {
        return productBox
            .query()
            .apply {
                link(ProductCache_.colors).apply {
                    equal(ProductColorCache_.favorite, true)
                    or()
                    equal(ProductColorCache_.synced, false)
                }
            }
            .build()
            .find()
            .let(ProductListUtils::toFavoriteList)
            .let {
                // Example: with 5 favorites, offset 2 and limit 10 give end 5 and items 2 to 4.
                // Offset 5 gives an empty list.
                if (it.size <= offset) {
                    emptyList()
                } else {
                    val end = when {
                        it.size > offset + limit -> offset + limit
                        else -> it.size
                    }
                    return it.subList(offset, end)
                }
            }
    }
}
