package app.account

/**
 * Gives the device's ANDROID_ID, null when the platform has none.
 */
interface AndroidIdProvider {
    val androidId: String?
}

fun AndroidIdProvider.getAndroidId(): String? = androidId
