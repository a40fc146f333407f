package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName

/**
 * The coupon API's answer on the member's unread coupons, in the SPA envelope: a status string and
 * a result holding the number of coupons not yet seen. Either may be missing from the body.
 */
data class CouponUnreads(

    @SerializedName("status")
    val status: String?,

    @SerializedName("result")
    val result: CouponUnreadsResult?
)

/**
 * The number of unread coupons; null when the body leaves it out.
 */
data class CouponUnreadsResult(

    @SerializedName("count")
    val count: Int?
)
