/*
 * An RxJava Action that runs one no-argument preferences call, picked by selector.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Action

class ActionTask(
    val owner: CommonPreferencesRepositoryImpl,
    val selector: Int
) : Action {
    override fun run() {
        // Any selector other than 0 or 1, negatives included, invalidates the cache.
        when (selector) {
            0 -> owner.preferences.reset()
            1 -> owner.preferences.refresh()
            else -> owner.preferences.invalidateCache()
        }
    }
}
