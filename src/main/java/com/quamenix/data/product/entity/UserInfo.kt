package com.quamenix.data.product.entity

import aj.b_2

/**
 * Every field is non-null, so absent values cannot be represented.
 */
data class UserInfo(
    @b_2("image") val image: String,
    @b_2("name") val name: String,
    @b_2("height") val height: Int,
    @b_2("size") val size: String
)
