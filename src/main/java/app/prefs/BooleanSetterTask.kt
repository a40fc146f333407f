/*
 * An RxJava Action that writes one Boolean flag to the owner's preferences, using the setter that
 * selector picks when run.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Action

class BooleanSetterTask(
    val owner: CommonPreferencesRepositoryImpl,
    val flag: Boolean,
    val selector: Int
) : Action {
    override fun run() {
        when (selector) {
            // Selector 0 writes the same flag to both compact and visible.
            0 -> {
                owner.preferences.setCompact(flag)
                owner.preferences.setVisible(flag)
            }
            1 -> owner.preferences.setLowDataMode(flag)
            2 -> owner.preferences.setWifiOnly(flag)
            3 -> owner.preferences.setHapticsEnabled(flag)
            // Any selector above 4 or below 0 sets the badge flag.
            4 -> owner.preferences.setAnalyticsEnabled(flag)
            else -> owner.preferences.setShowBadge(flag)
        }
    }
}
