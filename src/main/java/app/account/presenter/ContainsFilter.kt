/*
 * Builds a predicate that is true when a favourite's l2Ids contains keyword; null l2Ids gives
 * false.
 */
package app.account.presenter

import app.favorite.model.FavoriteAllBusinessModel

@Suppress("FunctionNaming")
public inline fun ContainsFilter(keyword: String): (FavoriteAllBusinessModel) -> Boolean {
    return { it.l2Ids?.contains(keyword) ?: false }
}
