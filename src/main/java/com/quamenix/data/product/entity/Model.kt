package com.quamenix.data.product.entity

/**
 * A model shown in a product image: the model's sizes by measuring system (for example
 * "universal") and the size of the product the model wears.
 */
data class Model(
    val modelSize: Map<String, ModelSize>?,
    val product: ModelProduct?
)
