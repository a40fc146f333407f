/*
 * Holds the nullable keys, ids, path and filter codes passed to list view models' update; it is
 * Serializable, so it can be stored as a whole.
 */
package app.productlist2

import java.io.Serializable

data class ProductCatalogL3List(
    val genderKey: String?, val classKey: String?,
    val categoryKey: String?, val categoryId: String?,
    val subcategoryName: String?, val subcategoryId: String?,
    val path: String?, val colorCode: String?,
    val sizeCode: String?, val flagCode: String?,
    val priceRange: String?
) : Serializable
