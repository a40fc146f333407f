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
)
