package app.catalogue.content

data class CmsBusinessModelMap(val items: Map<Int, ProductColor2>) {
    /**
     * A missing key returns a new ProductColor2 built from an empty list, never null.
     */
    fun getItem(key: Int): ProductColor2 = items[key] ?: ProductColor2(listOf())
}
