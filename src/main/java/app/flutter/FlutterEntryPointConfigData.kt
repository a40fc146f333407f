package app.flutter

/**
 * Every field, including isTestBuild, is held as a String.
 */
data class FlutterEntryPointConfigData(
    val env: String,
    val brand: String,
    val region: String,
    val locale: String,
    val sessionId: String,
    val trackingId: String,
    val platform: String,
    val frAppPlatformVersion: String,
    val frAppVersion: String,
    val userAgent: String,
    val isTestBuild: String
) {
    /** The customer's country: the region that the Dart side runs in. */
    val customerCountry: String
        get() = region

    /** The language that the Dart side runs in: the locale. */
    val language: String
        get() = locale

    /** This config for another customer country and language (the country switcher's start). */
    fun copy(customerCountry: String, language: String): FlutterEntryPointConfigData =
        copy(region = customerCountry, locale = language)
}
