package app.account

import app.prefs.MutablePreferences
import app.prefs.ReadableAccountPreferences
import app.prefs.UserSettings

/**
 * The account preferences as the device sign-on reads and writes them: member id, device hash,
 * login hash and the member-id-retrieval flag live in [settings] (UserSettings); the FCM session
 * values that a Firebase task gives live in [commonPreferences].
 */
class AccountSettingsStore(
    val settings: UserSettings,
    val commonPreferences: MutablePreferences
) : ReadableAccountPreferences by settings {

    override var memberId: String
        get() = settings.memberId
        set(value) = settings.putMemberId(value)

    /** The device hash; writing null removes it. */
    var optionalValue: String?
        get() = settings.deviceHash
        set(value) = settings.putDeviceHash(value)

    /** True while the member id must be read from the server again. */
    var isFirstLaunchDone: Boolean
        get() = settings.isNecessaryRetrieveMemberId()
        set(value) = settings.putNecessaryRetrieveMemberId(value)

    val isNecessaryRetrieveMemberId: Boolean
        get() = settings.isNecessaryRetrieveMemberId()

    /** The stored device hash, "" while none is stored. */
    val deviceHashValue: String
        get() = settings.deviceHash.orEmpty()

    /** The stored login hash, "" while none is stored. */
    val loginHashValue: String
        get() = settings.loginHash.orEmpty()

    @JvmName("storeOptionalValue")
    fun setOptionalValue(deviceHash: String) = settings.putDeviceHash(deviceHash)

    fun saveDeviceHash(deviceHash: String) = settings.putDeviceHash(deviceHash)

    fun updateDeviceHash(deviceHash: String) = settings.putDeviceHash(deviceHash)

    fun storeDeviceHash(deviceHash: String) = settings.putDeviceHash(deviceHash)

    fun updateUser(memberId: String) = settings.putMemberId(memberId)

    fun setSessionId(sessionId: String) = commonPreferences.setSessionId(sessionId)

    /** Marks the FCM token as registered. */
    fun setLanguage(registered: Boolean) = commonPreferences.setLanguage(registered)
}
