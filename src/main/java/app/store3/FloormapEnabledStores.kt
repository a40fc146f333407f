package app.store3

import serialization.StoreIdLookupAnnotation

/**
 * Without a storeList argument the list is empty, never null.
 */
data class FloormapEnabledStores(
        @field:StoreIdLookupAnnotation("floorMapEnabledStoreId")
        val storeList:List<String> = listOf()
)
