package com.quamenix.data.product.entity

import aj.b_2

/**
 * Holds exactly one UserInfo; every field is non-null.
 */
data class UserStyleItem(
    @b_2("styleId") val styleId: String,
    @b_2("imageUrl") val imageUrl: String,
    @b_2("modelHeight") val modelHeight: Int,
    @b_2("userInfo") val userInfo: UserInfo
)
