/*
 * Immutable favorite entry whose label joins displayCode and name with a space, e.g. "01 Red".
 */
package app.favorites3

data class FavoriteColorItem(
    val name: String?,
    val code: String,
    val displayCode: String,
    val hidden: Boolean
) {
    val label = "$displayCode $name"
}
