package app.catalogue.content

// The map's values are the CMS pages (CmsMapper fills it with HomeBusinessModel), not the price-colour enum.
import app.catalogue.content.HomeBusinessModel as ProductColor2

data class CmsBusinessModelMap(val items: Map<Int, ProductColor2>) {
    /**
     * A missing key returns a new ProductColor2 built from an empty list, never null.
     */
    fun getItem(key: Int): ProductColor2 = items[key] ?: ProductColor2(listOf())
}
