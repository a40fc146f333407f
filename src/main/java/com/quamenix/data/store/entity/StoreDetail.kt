package com.quamenix.data.store.entity

/**
 * The store-detail answer of the store API: its status and the stores it found.
 */
data class StoreDetail(
    val status: String = "",
    val result: StoreDetailResult? = null
)
