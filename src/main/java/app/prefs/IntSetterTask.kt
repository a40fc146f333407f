/*
 * An RxJava Action that stores or publishes an Int value, with the target picked by selector.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Action

class IntSetterTask(
    val owner: CommonPreferencesRepositoryImpl,
    val value: Int,
    val selector: Int
) : Action {
    override fun run() {
        when (selector) {
            0 -> {
                // Selector 0 writes the retry limit and pushes it to countSubject only while
                // getCount() is non-negative; otherwise it does nothing.
                if (owner.preferences.getCount() >= 0) {
                    owner.preferences.setRetryLimit(value)
                    owner.countSubject.onNext(value)
                }
            }
            1 -> {
                owner.preferences.setVersion(value)
            }
            else -> {
                // Any other selector only publishes the value and writes nothing to preferences.
                owner.notificationUnreadSubject.onNext(value)
            }
        }
    }
}
