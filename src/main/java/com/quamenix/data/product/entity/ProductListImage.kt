package com.quamenix.data.product.entity

/**
 * The main images (one per colour) and colour chip images of a cached product.
 */
data class ProductListImage(
    val main: List<ProductImage>,
    val chip: List<ProductImage>
)
