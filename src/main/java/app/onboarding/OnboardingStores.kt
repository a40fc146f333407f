package app.onboarding

import app.prefs.ReactivePreferences
import app.prefs.UserSettings
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import io.reactivex.rxjava3.core.Completable

/**
 * The gender chosen in onboarding, kept as the preferred gender of the common preferences (the
 * home gender tab that the app opens on).
 */
class GenderPreferences(private val preferences: ReactivePreferences) {

    /** [index] is 1-based: the first GenderOption gives 1. Stored at once. */
    fun setGenderIndex(index: Int) {
        preferences.putPreferredGender(index).blockingAwait()
    }
}

/**
 * What the KR migration left behind in the common preferences: the flag saying the consent
 * settings must still be carried over, and the device hash of the old app.
 */
class MigrationPreferences(private val preferences: ReactivePreferences) {

    /** Whether the consent settings are still to be carried over (the stored migration flag). */
    fun isNotificationsEnabled(): Boolean = preferences.isPremium()

    fun setNotificationsEnabled(enabled: Boolean) = preferences.setNotificationsEnabled(enabled)

    /** The old app's device hash, "" when there is none (or it was carried over already). */
    fun getOldDeviceHashForMigration(): String = preferences.getUserName()
}

/**
 * Carries the old app's device hash over to this install: it becomes the device hash that the
 * account preferences hold, so the server knows the install by the same hash as before.
 */
class DeviceHashMigration(
    private val accountPreferences: UserSettings,
    private val preferences: ReactivePreferences,
) {

    /** Stores [oldDeviceHash] as this install's device hash; with [clearOldHash] the old one is removed. */
    fun migrateDeviceHash(oldDeviceHash: String, clearOldHash: Boolean): Completable =
        Completable.fromAction {
            accountPreferences.putDeviceHash(oldDeviceHash)
            if (clearOldHash) {
                preferences.clearOldDeviceHash().blockingAwait()
            }
        }
}

/** What the CCPA notice's acceptance switches on besides analytics and AppsFlyer. */
class PrivacyManager {

    /** Accepted: Firebase in-app messaging may collect data again, as on an accepted consent. */
    fun onCcpaAccepted() {
        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true)
    }
}
