/*
 * Gson model of one page of styling entries, which are read from either an images or a styles JSON
 * array.
 */
package com.quamenix.data.product.entity

import app.data.Pagination
import com.google.gson.annotations.SerializedName

data class HomeStylingListResult(
        @SerializedName("pagination")
        val pagination: Pagination,
        @SerializedName(value = "images", alternate = ["styles"])
        val styles: List<HomeStylingItem>
)
