package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

/**
 * The result of products/{productId}/reviews: one page of reviews, the paging of the whole list
 * (its total), the product's rating summary, and whether the member is signed in (an unauthorized
 * answer lets every review be liked and reported). Every field may be missing from the body.
 */
data class ReviewResultV2(
    @SerializedName("items")
    val items: List<ReviewItemV2>?,
    @SerializedName("pagination")
    val pagination: ReviewPagination?,
    @SerializedName("rating")
    val rating: ReviewRating?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("isAuthorized")
    val isAuthorized: Boolean
)
