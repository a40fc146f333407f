/*
 * Bundles a list of review items with an optional total and rating summary.
 */
package app.review

data class ReviewBusinessModel(
        val reviewItems: List<ReviewItem>,
        val total: Int?,
        val reviewRating: ReviewRating?)
