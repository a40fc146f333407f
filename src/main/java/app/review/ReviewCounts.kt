package app.review

/**
 * Both counts are non-null, unlike the nullable helpfulVotes on ReviewItem.
 */
data class ReviewCounts(
        val helpfulCount: Int,
        val reportAbuseCount: Int)
