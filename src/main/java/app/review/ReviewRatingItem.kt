/*
 * Same average, count and fit fields as ReviewRating, without rate counts.
 */
package app.review

data class ReviewRatingItem(
        val average: Float?,
        val count: Int?,
        val fit: Float?
    )
