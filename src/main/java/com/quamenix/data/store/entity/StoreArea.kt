package com.quamenix.data.store.entity

/**
 * The answer of the store API's areas call (`stores/areas`): its status and the areas it lists.
 */
data class StoreArea(
    val status: String? = null,
    val result: StoreAreaResult? = null
)
