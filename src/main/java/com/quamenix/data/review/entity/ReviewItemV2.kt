package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/**
 * One review as the server sends it. submissionTime is the time in seconds as a string; every
 * field may be missing.
 */
data class ReviewItemV2(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("bvId")
    val bvId: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("reviewText")
    val reviewText: String?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("fitRating")
    val fitRating: Int?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("ageGroup")
    val ageGroup: String?,
    @SerializedName("authorNickname")
    val authorNickname: String?,
    @SerializedName("authorLocation")
    val authorLocation: String?,
    @SerializedName("purchasedSize")
    val purchasedSize: String?,
    @SerializedName("heightRange")
    val heightRange: String?,
    @SerializedName("weightRange")
    val weightRange: String?,
    @SerializedName("footSize")
    val footSize: String?,
    @SerializedName("submissionTime")
    val submissionTime: String?,
    @SerializedName("helpfulCount")
    val helpfulCount: Int?,
    @SerializedName("userCanLike")
    val userCanLike: Boolean,
    @SerializedName("userCanReport")
    val userCanReport: Boolean,
    @SerializedName("isIncentivized")
    val isIncentivized: Boolean
)
