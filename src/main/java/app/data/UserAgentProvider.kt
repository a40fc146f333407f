/*
 * Builds the User-Agent header value from the brand, the region, the version name and the
 * application id; the "gu" brand gets a longer fixed suffix.
 */
package app.data

import app.prefs.SessionStore

class UserAgentProvider(
    private val brand: String,
    private val regionPreferences: SessionStore,
    private val versionName: String,
    private val applicationId: String,
    private val defaultRegion: String
) {
    fun getUserAgent(): String {
        // "not_set" means the region is read from the stored session preference instead.
        val region = if (defaultRegion == "not_set") regionPreferences.get()
        else defaultRegion

        // A null or empty region drops the country part; e.g. brand "ab", region "de", version
        // "1.2" and id "x" give "FRNativeApp/ab-android-de-1.2/x".
        val country = region?.takeIf { it.isNotEmpty() }?.let { "$it-" }.orEmpty()

        return if (brand == "gu") {
            "FRNativeApp/$brand-android-$country$versionName/$applicationId/gu android application/Android Application gu-app"
        } else {
            "FRNativeApp/$brand-android-$country$versionName/$applicationId"
        }
    }
}
