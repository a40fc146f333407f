package app.account

import app.prefs.AppState
import app.prefs.UserSettings

/** The device hash that the older account store holds, if any. */
fun AppState.getDeviceHash(): String? = deviceHash

/** True when the older account store holds no device hash to carry over. */
fun AppState.isVersionSet(): Boolean = deviceHash.isNullOrEmpty()

/** Removes the hashes from the older account store once they have been carried over. */
fun AppState.clearAll() {
    if (this is UserSettings) {
        putDeviceHash(null)
        putLoginHash(null)
    }
}

/** The generated install id (a UUID) that DeviceIdGenerator falls back on. */
var UserSettings.deviceId: String?
    get() = getGeneratedUuid()
    set(value) {
        if (value != null) putGeneratedUuid(value)
    }
