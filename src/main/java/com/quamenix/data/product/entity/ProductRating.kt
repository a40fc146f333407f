package com.quamenix.data.product.entity

/**
 * A product's review rating: the average, the number of reviews, the fit score and how many
 * reviews gave each star count.
 */
data class ProductRating(
    val average: Float?,
    val count: Int?,
    val fit: Float?,
    val rateCount: RateCount?
) {
    data class RateCount(
        val one: Int?,
        val two: Int?,
        val three: Int?,
        val four: Int?,
        val five: Int?
    )
}
