/*
 * Wraps a context in a locale chosen from three switches and the saved "region_data" preferences,
 * then makes that locale the process default. The switches are lazies fixed to false here, so
 * useRegionLocale is false and wrapContext returns its argument unchanged. The branches below
 * apply only when a switch is on.
 */
package app.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

object LocaleHelper {

    val forceRegion = lazy { false }
    val isJapanOnly = lazy { false }
    val isRegionSetFlag = lazy { false }
    val useRegionLocale = lazy {
        forceRegion.value || isJapanOnly.value || isLocaleFixed()
    }

    fun isLocaleFixed(): Boolean {
        return isRegionSetFlag.value
    }

    // Opens "region_data" and stores the default region code when none is saved yet.
    private fun regionPreferences(context: Context): SharedPreferences {
        val application = context.applicationContext as Application
        val defaultPreferences = application.getSharedPreferences("region_data", Context.MODE_PRIVATE)
        if (defaultPreferences.getString("region", null) == null) {
            // commit writes synchronously, so the default region is stored before the preferences
            // are read back.
            defaultPreferences.edit().putString("region", CountryCode.DEFAULT.code).commit()
        }
        return defaultPreferences
    }

    fun wrapContext(context: Context): Context {
        if (!useRegionLocale.value) return context
        val locale = when {
            forceRegion.value || isLocaleFixed() -> {
                val language = when {
                    // With a fixed locale and no saved language, a device locale of Locale.JAPAN
                    // gives "ja" and any other gives "en".
                    isLocaleFixed() -> {
                        regionPreferences(context).getString("language", null)
                            ?: if (Locale.getDefault() != Locale.JAPAN) Locale.ENGLISH.language else Locale.getDefault().language
                    }
                    else -> {
                        regionPreferences(context).getString("language", null) ?: Locale.ENGLISH.language
                    }
                }
                val region =
                    when {
                        isLocaleFixed() -> {
                            val preferences = regionPreferences(context)
                            // A saved NOT_SET region defers to the device: Locale.JAPAN gives "jp"
                            // and anything else gives "us".
                            val japan = if (preferences.getString("region", null) == CountryCode.NOT_SET.code) {
                                Locale.getDefault() == Locale.JAPAN
                            } else {
                                isJapanOnly.value
                            }
                            if (japan) "jp" else "us"
                        }
                        else -> {
                            regionPreferences(context).getString("region", null) ?: "uk"
                        }
                    }
                if (region != CountryCode.NOT_SET.code) Locale(language, region) else Locale.getDefault()
            }
            isJapanOnly.value -> Locale.JAPANESE
            else -> Locale.getDefault()
        }
        // This changes the default for the whole process, so later Locale.getDefault calls see it,
        // including the checks above on the next call.
        Locale.setDefault(locale)
        val conf = context.resources.configuration
        conf.setLocale(locale)
        return context.createConfigurationContext(conf)
    }

}
