package com.quamenix.data.store.entity

/**
 * The areas of a store-areas answer; null when the answer carries none.
 */
data class StoreAreaResult(
    val items: List<Item>? = null
) {
    /** One area: its code, which the store search filters on, and its display name. */
    data class Item(
        val areaCode: Int = 0,
        val areaName: String? = null
    )
}
