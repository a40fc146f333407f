/*
 * Carries one product in a store listing: image maps keyed by string, its SKUs, and its color,
 * size and pld options. Every field except the two image maps may be null.
 */
package app.store.product

import app.product.model.ProductColor2
import app.product.model.ProductPld2
import app.product.model.ProductSize2

data class StoreListProductBusinessModel(
        val l1Id: String?,
        val mainImages: Map<String, String>,
        val chipImages: Map<String, String>,
        val genderName: String?,
        val productId: String?,
        val skus: List<StoreProductSku>?,
        val colors: List<ProductColor2>?,
        val sizes: List<ProductSize2>?,
        val plds: List<ProductPld2>?
)
