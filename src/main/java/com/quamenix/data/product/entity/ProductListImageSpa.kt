package com.quamenix.data.product.entity

/**
 * The images of a product in an API answer: main images keyed by colour display code, colour chip
 * image URLs keyed by colour display code, and the sub images.
 */
data class ProductListImageSpa(
    val main: Map<String, ProductImageSpa>,
    val chip: Map<String, String>,
    val sub: List<ProductImageSpa>?
)
