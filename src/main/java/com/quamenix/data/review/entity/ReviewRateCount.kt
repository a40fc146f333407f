package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/** The number of reviews with each star rating, one to five. */
data class ReviewRateCount(
    @SerializedName("one")
    val one: Int?,
    @SerializedName("two")
    val two: Int?,
    @SerializedName("three")
    val three: Int?,
    @SerializedName("four")
    val four: Int?,
    @SerializedName("five")
    val five: Int?
)
