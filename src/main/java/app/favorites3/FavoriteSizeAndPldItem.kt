/*
 * Favorite entry that may carry a FavoritePldItem; hasPld is fixed once at construction from pld
 * and its name.
 */
package app.favorites3

import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty

data class FavoriteSizeAndPldItem(
    val name: String?,
    val code: String,
    val displayCode: String,
    val l2Id: String,
    var isFavorite: Boolean,
    val hidden: Boolean,
    val pld: FavoritePldItem?
) {
    val hasPld = pld != null && pld.name.isNotNullOrEmpty()
}
