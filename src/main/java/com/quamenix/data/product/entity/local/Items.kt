/*
 * Gson-mapped entry with a type, title and url, plus an id and a name for each of three category
 * levels. Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package com.quamenix.data.product.entity.local

import com.google.gson.annotations.SerializedName

data class Items(
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("url")
    val url: String? = null,
    @field:SerializedName("l1CategoryId")
    val l1CategoryId: Int? = null,
    @field:SerializedName("l1CategoryName")
    val l1CategoryName: String? = null,
    @field:SerializedName("l2CategoryId")
    val l2CategoryId: Int? = null,
    @field:SerializedName("l2CategoryName")
    val l2CategoryName: String? = null,
    @field:SerializedName("l3CategoryId")
    val l3CategoryId: Int? = null,
    @field:SerializedName("l3CategoryName")
    val l3CategoryName: String? = null,
)
