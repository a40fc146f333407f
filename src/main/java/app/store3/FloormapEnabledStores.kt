package app.store3

import json.StoreIdLookupAnnotation

/**
 * Without a storeList argument the list is empty, never null.
 */
data class FloormapEnabledStores(
        @field:StoreIdLookupAnnotation("floorMapEnabledStoreId")
        val storeList:List<String> = listOf()
) {
    /** A null list (no stores given) is the empty list. */
    constructor(storeList: Nothing?) : this()
}
