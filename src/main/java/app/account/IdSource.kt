package app.account

/**
 * Where a device id came from, as the code that DeviceIdGenerator puts in the id's suffix.
 */
enum class IdSource(val method: String) {
    ADVERTISING_ID("adid"),
    ANDROID_ID("androidid"),
    UUID("uuid")
}
