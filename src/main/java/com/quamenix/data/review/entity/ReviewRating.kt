package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/** A product's rating summary: the average, the number of reviews, the average fit and the count per star. */
data class ReviewRating(
    @SerializedName("average")
    val average: Float?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("fit")
    val fit: Float?,
    @SerializedName("rateCount")
    val rateCount: ReviewRateCount?
)
