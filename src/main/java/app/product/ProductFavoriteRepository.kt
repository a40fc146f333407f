/*
 * Keeps a local ObjectBox cache of products and their SKUs and colours, and exposes the favourite
 * ones as pageable lists and as a stream. Incoming products are de-duplicated and matched to
 * stored rows by product id and price group sequence. For each match, selected SKU and colour
 * fields from the stored row replace or fill in the new data before one bulk put. The
 * `favoritesSubject` stream is merged with a live ObjectBox query, and each emission is re-read as
 * a favourites page.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCache_
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import com.quamenix.data.product.entity.local.ProductSkuCache_
import extension.filterFavoriteProducts
import extension.filterPriceGroupDuplicates
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE
import io.objectbox.rx3.RxQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class ProductFavoriteRepository(
    val productBox: Box<ProductCache>,
    val productSkuBox: Box<ProductSkuCache>,
    private val colorBox: Box<ProductColorCache>
) : ProductCacheDao {

    override fun clearCache() {
        // Only the product box is emptied; the SKU and colour boxes are not touched here.
        productBox.store.runInTx {
            productBox.removeAll()
        }
    }

    private fun copyMissingSkus(
        current: ProductCache,
        cached: ProductCache
    ) {
        // SKUs are paired by `skuId`, and a new SKU with no stored counterpart is left unchanged.
        current.skus?.forEach { currentSku ->
            val existingSku = cached.skus?.firstOrNull {
                currentSku.skuId == it.skuId
            }

            if (existingSku != null) {
                // The SKU code always comes from the stored row, and the stock count does too
                // whenever the stored count is non-null.
                currentSku.skuCode = existingSku.skuCode
                existingSku.stockCount?.let { currentSku.stockCount = it }
                // A stored SKU marked unavailable keeps its availability, price, default flag and
                // price order. Otherwise, only a stored default SKU keeps its default flag and
                // order.
                if (existingSku.isAvailable == false) {
                    currentSku.isAvailable = existingSku.isAvailable
                    currentSku.price = existingSku.price
                    currentSku.isDefault = existingSku.isDefault
                    currentSku.priceOrder = existingSku.priceOrder
                } else if (existingSku.isDefault) {
                    currentSku.isDefault = existingSku.isDefault
                    currentSku.priceOrder = existingSku.priceOrder
                }

                // The remaining fields are filled from the stored SKU only where the incoming
                // value is null, so non-null incoming data wins.
                if (currentSku.name == null) {
                    currentSku.name = existingSku.name
                }

                if (currentSku.sizeCode == null) {
                    currentSku.sizeCode = existingSku.sizeCode
                }

                if (currentSku.description == null) {
                    currentSku.description = existingSku.description
                }

                if (currentSku.imageUrl == null) {
                    currentSku.imageUrl = existingSku.imageUrl
                }

                if (currentSku.currency == null) {
                    currentSku.currency = existingSku.currency
                }

                if (currentSku.stockStatus == null) {
                    currentSku.stockStatus = existingSku.stockStatus
                }

                if (currentSku.taxRate == null) {
                    currentSku.taxRate = existingSku.taxRate
                }

                if (currentSku.unit == null) {
                    currentSku.unit = existingSku.unit
                }
            }
        }
    }

    /**
     * This is a PublishSubject, so subscribers receive only lists pushed after they subscribe;
     * nothing is replayed.
     */
    internal val favoritesSubject = PublishSubject.create<List<ProductCache>>()

    override fun saveProducts(products: List<ProductCache>) {
        // Synchronising on the repository lets only one batch at a time run the read, merge and
        // write sequence.
        synchronized(this) {
            val filteredProducts = products.filterPriceGroupDuplicates()
            // Both conditions are added to one query, so a stored row must match one of the
            // product ids and one of the price group sequences, compared case-insensitively.
            val productAlreadyExist = productBox.query {
                `in`(
                    ProductCache_.productId,
                    filteredProducts.mapNotNull { it.productId }.toTypedArray(),
                    CASE_INSENSITIVE
                )
                `in`(
                    ProductCache_.priceGroupSequence,
                    filteredProducts.mapNotNull { it.priceGroupSequence }.toTypedArray(),
                    CASE_INSENSITIVE
                )
            }.find()

            filteredProducts.forEach { productUpdate ->
                productBox.attach(productUpdate)

                // The in-memory match needs exact equality on both keys, so it is stricter than
                // the query above.
                val productCached = productAlreadyExist.firstOrNull {
                    productUpdate.productId == it.productId &&
                            it.priceGroupSequence == productUpdate.priceGroupSequence
                }

                if (productCached != null) {
                    // Update the SKU data with previous cache like price, sku code..
                    productUpdate.copyFrom(productCached)
                    copyMissingSkus(productUpdate, productCached)
                    mergeColors(productUpdate, productCached)
                }
                // Every saved product gets a fresh timestamp, whether it was merged or new.
                productUpdate.updatedAt = System.currentTimeMillis()
            }

            productBox.put(filteredProducts)
        }
    }

    override fun observeProducts(): Completable {
        return Completable.fromAction {
            // Remove the cached products which are not favorites
            val favorites = getFavoritesPage(0, Int.MAX_VALUE)
            // All products whose id is absent from the full favourites list are deleted. With no
            // favourites, every product is removed.
            productBox.remove(productBox.all.filter { product -> favorites.none { it.id == product.id } })
        }
    }

    /**
     * Counts the SKUs in the Product Sku object box
     * which have a SKU id.
     */
    override fun productCount(): Int {
        // This counts SKU rows, not products: for example, two products with three SKUs each give
        // 6.
        return productSkuBox.query {
            notNull(ProductSkuCache_.skuId)
        }.count().toInt()
    }

    override fun observeCacheChanges(): Observable<List<ProductCache>> {
        val query = productBox.query {
            link(ProductCache_.skus)
                .equal(ProductSkuCache_.isFavorite, true)
                .or()
                .equal(ProductSkuCache_.isRemoved, false)
        }
        // Each emission's size becomes the page size. A pushed list of 5 re-reads the first 5
        // favourites from the box, not the pushed objects.
        return favoritesSubject.mergeWith(RxQuery.observable(query))
            .map { products -> getFavoritesPage(0, products.size) }
            .map(ExpiredProductCleaner(this))
    }

    override fun hasProduct(productId: String): Boolean {
        // The match is case-insensitive, so an id differing only in letter case counts as present.
        return productBox.query {
            equal(
                ProductCache_.productId,
                productId,
                CASE_INSENSITIVE
            )
        }.count() > 0
    }

    override fun saveProduct(product: ProductCache) {
        saveProducts(listOf(product))
    }

    fun getFavoritesPage(offset: Int, pageSize: Int): List<ProductCache> {
        val allFavorites = productBox.query {
            link(ProductCache_.skus)
                .equal(ProductSkuCache_.isFavorite, true)
                .or()
                .notNull(ProductSkuCache_.skuId)
        }.find()

        val filteredFavorites = allFavorites.filterFavoriteProducts()
        // If the offset is at or past the end, an empty list is returned. Otherwise the end index
        // is capped at the list size: with 10 favourites, offset 4 and pageSize 3 give items 4 to
        // 6, while offset 8 and pageSize 5 give items 8 and 9.
        return filteredFavorites.takeIf {
            offset < it.size
        }?.subList(
            offset,
            filteredFavorites.size.takeIf {
                it <= offset + pageSize
            } ?: offset + pageSize
        ) ?: emptyList()
    }

    /**
     * Colours are paired by `colorId`. The stored name always overwrites the new one, and a stored
     * display sequence replaces the new one after conversion to Int.
     */
    private fun mergeColors(productCache: ProductCache, cachedProductCache: ProductCache) {
        productCache.colors?.forEach { color ->
            val cachedColor = cachedProductCache.colors?.firstOrNull {
                color.colorId == it.colorId
            }

            cachedColor?.let {
                color.colorName = it.colorName
                it.displaySequence?.let { sequence -> color.displaySequence = sequence.toInt() }

                // A colour stored as hidden keeps its hidden flag and its stored image and
                // thumbnail URLs.
                if (it.isVisible == false) {
                    color.imageUrl = it.imageUrl
                    color.isVisible = it.isVisible
                    color.thumbnailUrl = it.thumbnailUrl
                }
            }
        }
    }
}
