package com.quamenix.data.store.entity

/**
 * One store as the store API gives it. Coordinates come as text.
 */
data class Store(
    val storeId: String? = null,
    val g1ImsStoreId6: String? = null,
    val storeName: String? = null,
    val lat: String? = null,
    val lon: String? = null
)
