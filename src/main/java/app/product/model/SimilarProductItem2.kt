/*
 * Holds one similar product's ids, images, colour chips, price, sizes, name, promotion text, flags
 * and tags, each nullable, plus an isFavorite flag defaulting to false.
 */
package app.product.model

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductListImageSpa
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.SimilarProductTag

/**
 * Since only isFavorite has a default, every other value must be passed. copy(isFavorite = true)
 * changes just that flag, and equality counts it, so one product in two favourite states compares
 * unequal.
 */
data class SimilarProductItem2(
    val productId: String?,
    val priceGroup: String?,
    val l1Id: String?,
    val l2Id: String?,
    val productImage: String?,
    val images: ProductListImageSpa?,
    val colorChip: List<ProductColor>?,
    val repColorCode: String?,
    val gender: String?,
    val price: SalesPriceSummary?,
    val sizes: List<ProductSize>?,
    val productName: String?,
    val promotionText: String?,
    val flags: List<ProductFlag2>?,
    val tags: List<SimilarProductTag>?,
    val isFavorite: Boolean = false
) {

    /**
     * Prints SimilarProductItem as the name, without the 2, listing all sixteen properties in
     * declaration order.
     */
    override fun toString(): String {
        return "SimilarProductItem(productId=$productId, priceGroup=$priceGroup, l1Id=$l1Id, l2Id=$l2Id, productImage=$productImage, images=$images, colorChip=$colorChip, repColorCode=$repColorCode, gender=$gender, price=$price, sizes=$sizes, productName=$productName, promotionText=$promotionText, flags=$flags, tags=$tags, isFavorite=$isFavorite)"
    }
}
