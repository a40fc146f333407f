package app.store3

data class StoreListBusinessModel(
        val totalCount: Int,
        val offset: Int,
        val limit: Int,
        private val _stores: List<StoreListItemBusinessModel>?
) {
    private val storesCopy = _stores

    /** All stores of the result, named or not; null when the answer had none. */
    val stores: List<StoreListItemBusinessModel>?
        get() = storesCopy

    /**
     * Null when _stores is null; else only stores with a storeName, order kept.
     */
    fun getNamedStores() = storesCopy?.fold(arrayListOf<StoreListItemBusinessModel>(), { result, item ->
        if (item.storeName != null) result.add(item)
        result
    })
}
