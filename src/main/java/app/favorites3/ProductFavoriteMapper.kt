/*
 * Acts as a Function2 that returns the product with every SKU flagged by whether its l2Id appears
 * in the favorites' l2Ids. It can be wrapped in BiFunctionAdapter for RxJava.
 */
package app.favorites3

import app.favorite.model.FavoriteAllBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductSku
import kotlin.jvm.functions.Function2

internal object ProductFavoriteMapper : Function2<ProductBusinessModel, FavoriteAllBusinessModel, ProductBusinessModel> {
        override operator fun invoke(product: ProductBusinessModel, favorite: FavoriteAllBusinessModel): ProductBusinessModel {
            val productBusinessModel: ProductBusinessModel = product
            val favoriteBusinessModel2: FavoriteAllBusinessModel = favorite
            // Marks each SKU as favorite when its l2Id is among the favorite ones
            val skuList: List<ProductSku>? = productBusinessModel.skus?.map { sku ->
                val isFavorite: Boolean = favoriteBusinessModel2.l2Ids?.contains(sku.l2Id) ?: false
                sku.copy(isFavorite = isFavorite)
            }
            // When skus is null, the map is skipped and null is passed on as the SKU list.
            return ProductBusinessModel.withSkus(product, skuList)
        }
}
