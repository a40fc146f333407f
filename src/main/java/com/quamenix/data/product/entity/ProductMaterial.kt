package com.quamenix.data.product.entity

/**
 * The material and care texts of a product detail.
 */
data class ProductMaterial(
    val careInstruction: String?,
    val composition: String?,
    val sizeInformation: String?,
    val washingInformation: String?,
    val designDetail: String?,
    val freeInformation: String?,
    val countryOfOrigin: String?,
    val fabricInformation: String?,
    val caution: String?
)
