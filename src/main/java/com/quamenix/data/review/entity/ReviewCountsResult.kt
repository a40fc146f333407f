package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/** The helpful votes and abuse reports of one review. */
data class ReviewCountsResult(
    @SerializedName("helpfulCount")
    val helpfulCount: Int,
    @SerializedName("reportAbuseCount")
    val reportAbuseCount: Int
)
