/*
 * Holds the L2 ids of all favorites; the list may be null.
 */
package app.favorite.model

data class FavoriteAllBusinessModel(

    val l2Ids : List<String>?

)
