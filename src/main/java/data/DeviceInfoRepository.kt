package data

/**
 * The device settings that the store-selection contract (ConsentView) keeps for the store
 * communication: the values that its updateSettings call writes.
 */
data class DeviceInfoRepository(
    val deviceRegistered: Boolean? = null,
    val statusChecked: Boolean? = null,
    val communicationLanguage: String? = null,
    val deviceName: String? = null,
    val appVersion: String? = null,
    val communicationAllowHTML: String? = null,
    val voluntary: Boolean = false
)
