package com.quamenix.data.product.entity

/**
 * The measurements of a model, as the server gives them (text with its unit).
 */
data class ModelSize(
    val height: String?,
    val bustSize: String?,
    val waistSize: String?,
    val hipSize: String?
)
