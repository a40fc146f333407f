/*
 * An RxJava Action that writes one Long value to the owner's preferences, using the setter that
 * selector picks.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Action

class LongSetterTask(
    val owner: CommonPreferencesRepositoryImpl,
    val value: Long,
    val selector: Int
) : Action {
    override fun run() {
        when (selector) {
            0 -> owner.preferences.setLastOpened(value)
            1 -> owner.preferences.setExpireTime(value)
            2 -> owner.preferences.setPollInterval(value)
            3 -> owner.preferences.setDelay(value)
            4 -> owner.preferences.setDurationMillis(value)
            // Any selector outside 0 to 5, such as 6 or -1, falls through to setUpdatedAt.
            5 -> owner.preferences.setMaxAge(value)
            else -> owner.preferences.setUpdatedAt(value)
        }
    }
}
