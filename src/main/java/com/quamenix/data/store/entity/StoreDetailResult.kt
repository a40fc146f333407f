package com.quamenix.data.store.entity

/**
 * The stores of a store-detail answer; null when the answer carries none.
 */
data class StoreDetailResult(
    val items: List<Store>? = null
)
