/*
 * Gson-mapped result whose items list starts empty; total is private, so only this class can read
 * it.
 */
package com.quamenix.data.product.entity.local

import com.google.gson.annotations.SerializedName

data class TrendingWordsResult(
    @field:SerializedName("total")
    private val total: Int? = null,
    @field:SerializedName("items")
    val items: ArrayList<Items> = ArrayList(),
)
