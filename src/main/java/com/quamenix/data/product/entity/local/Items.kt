package com.quamenix.data.product.entity.local

import aj.b_2

/**
 * Every property defaults to null, so an instance can be built with no arguments and each field
 * must be null-checked before use.
 */
data class Items(
    @field:b_2("type")
    val type: String? = null,
    @field:b_2("title")
    val title: String? = null,
    @field:b_2("url")
    val url: String? = null,
    @field:b_2("l1CategoryId")
    val l1CategoryId: Int? = null,
    @field:b_2("l1CategoryName")
    val l1CategoryName: String? = null,
    @field:b_2("l2CategoryId")
    val l2CategoryId: Int? = null,
    @field:b_2("l2CategoryName")
    val l2CategoryName: String? = null,
    @field:b_2("l3CategoryId")
    val l3CategoryId: Int? = null,
    @field:b_2("l3CategoryName")
    val l3CategoryName: String? = null,
)
