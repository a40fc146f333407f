package com.quamenix.data.product.entity

import app.data.Pagination
import aj.b_2

/**
 * Pagination and the styles list are non-nullable, though the list may be empty.
 */
data class HomeStylingListResult(
        @b_2("pagination")
        val pagination: Pagination,
        @b_2(value = "images", alternate = "styles")
        val styles: List<HomeStylingItem>
)
