package extension

import com.quamenix.data.product.entity.local.ProductCache

/** The first product of each product id and price-group sequence pair; later repeats are dropped. */
fun List<ProductCache>.filterPriceGroupDuplicates(): List<ProductCache> =
    distinctBy { it.productId to it.priceGroupSequence }

/** The products that have at least one SKU that is a favourite and not removed. */
fun List<ProductCache>.filterFavoriteProducts(): List<ProductCache> =
    filter { product -> product.skus?.any { it.isFavorite && !it.isRemoved } == true }
