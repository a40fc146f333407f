package com.quamenix.data.setting.entity

/**
 * The consents that the backend keeps for this device (the notification settings), as the home
 * presenter reads them to sync the push delivery segments. consents is null when none were sent.
 */
data class DeviceConsentSettings(
    val consents: List<Consent>?
)

/** One consent of the device: its name (for example "PUSH_NOTIFICATION_MAIN") and whether it is given. */
data class Consent(
    val name: String,
    val isEnabled: Boolean
)
