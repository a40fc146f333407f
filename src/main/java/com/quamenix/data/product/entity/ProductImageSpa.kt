package com.quamenix.data.product.entity

/**
 * One image of a product in an API answer, with the models shown wearing it.
 */
data class ProductImageSpa(
    val image: String?,
    val video: String?,
    val model: List<Model>?,
    val showProductsInImageLink: Boolean?
) {
    /** A model: sizes keyed by size system (e.g. "universal") and the products worn. */
    data class Model(
        val modelSize: Map<String, ModelSize>?,
        val products: List<Product>?
    )

    data class ModelSize(
        val height: String?,
        val bustSize: String?,
        val waistSize: String?,
        val hipSize: String?
    )

    /** A product the model wears, by the size code worn. */
    data class Product(
        val sizeCode: String?
    )
}
