package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/** The paging of a review list: the reviews of the product in all, and where this page starts. */
data class ReviewPagination(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("count")
    val count: Int?
)
