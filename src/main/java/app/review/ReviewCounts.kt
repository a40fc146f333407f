package app.review

/**
 * Both counts are non-null, unlike the nullable helpfulCount on ReviewItem.
 */
data class ReviewCounts(
        val helpfulCount: Int,
        val reportAbuseCount: Int)
