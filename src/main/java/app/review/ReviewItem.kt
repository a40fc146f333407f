/*
 * Holds one review's text, scores, dates and reviewer details, all nullable, plus three non-null
 * Boolean flags; every property type is serializable, so instances can pass through Java
 * serialization.
 */
package app.review

import java.io.Serializable

/**
 * ageRange is an Int while ageGroup is a String; neither uses ReviewAgeRange.
 */
data class ReviewItem(
        val ageRange: Int?,
        val comment: String?,
        val fit: Int?,
        val gender: String?,
        val location: String?,
        val name: String?,
        val rate: Int?,
        val title: String?,
        val createDate: Long?,
        val reviewId: Int?,
        val bvId: Int?,
        val fitRating: Int?,
        val purchasedSize: String?,
        val ageGroup: String?,
        val heightRange: String?,
        val weightRange: String?,
        val footSize: String?,
        val helpfulVotes: Int?,
        val userCanLike: Boolean,
        val userCanReport: Boolean,
        val isIncentivized: Boolean
    ) : Serializable
