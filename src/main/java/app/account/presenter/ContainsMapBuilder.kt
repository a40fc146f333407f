/*
 * Builds a function that maps each section id to whether the model's l2Ids contains it, so null
 * l2Ids makes every entry false.
 */
package app.account.presenter

import app.favorite.model.FavoriteAllBusinessModel

@Suppress("FunctionNaming")
public inline fun ContainsMapBuilder(sectionIds: List<String>): (FavoriteAllBusinessModel) -> Map<String, Boolean> {
    return { data ->
        buildMap {
            // A repeated id is put again under the same key with the same value, so it appears
            // once.
            sectionIds.forEach { id -> put(id, data.l2Ids?.contains(id) ?: false) }
        }
    }
}
