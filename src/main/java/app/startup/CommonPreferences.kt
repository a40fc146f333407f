package app.startup

import io.reactivex.rxjava3.functions.Function

/**
 * Turns a new device hash into the bare event that sends the user through onboarding again.
 */
class CommonPreferences : Function<String, Unit> {
    override fun apply(deviceHash: String) = Unit

    companion object {
        @JvmField
        val instance = CommonPreferences()
    }
}
