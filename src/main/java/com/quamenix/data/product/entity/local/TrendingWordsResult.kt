package com.quamenix.data.product.entity.local

import aj.b_2

/**
 * total is private, so only items is readable. items defaults to an empty list, never null.
 */
data class TrendingWordsResult(
    @field:b_2("total")
    private val total: Int? = null,
    @field:b_2("items")
    val items: ArrayList<Items> = ArrayList(),
)
