package com.quamenix.data.remoteconfig.entity

/**
 * The JSON value of the store_mode_poc_stores remote config key: the stores taking part in the
 * store mode proof of concept. Parsed with Gson, so stores may be null when the JSON lacks it.
 */
data class StoreModePocStores(val stores: List<StoreModePocStore>?)

data class StoreModePocStore(val storeId: String?)
