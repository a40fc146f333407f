package com.quamenix.data.product.entity

/**
 * The product a model wears in an image: only its size code is kept.
 */
data class ModelProduct(
    val sizeCode: String?
)
