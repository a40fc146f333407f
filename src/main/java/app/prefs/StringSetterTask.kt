/*
 * An RxJava Action that writes a String value to the owner's preferences, using the setter that
 * selector picks.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Action

class StringSetterTask(
    val owner: CommonPreferencesRepositoryImpl,
    val value: String,
    val selector: Int
) : Action {
    override fun run() {
        when (selector) {
            0 -> owner.preferences.setSessionId(value)
            1 -> owner.preferences.setPushToken(value)
            // Selector 2 only pushes the value to lastMessageIdSubject and stores nothing.
            2 -> owner.lastMessageIdSubject.onNext(value)
            3 -> owner.preferences.setStoreId(value)
            // Any selector outside 0 to 4 sets the device id.
            4 -> owner.preferences.setUserId(value)
            else -> owner.preferences.setDeviceId(value)
        }
    }
}
