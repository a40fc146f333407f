/*
 * Rating summary with nullable average, count and fit, plus per-value counts.
 */
package app.review

data class ReviewRating(
        val average: Float?,
        val count: Int?,
        val fit: Float?,
        val rateCount: ReviewRateCount?
    )
