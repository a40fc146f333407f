package startup

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import android.content.Context
import app.config.AppStateBase
import app.config.CountryCode

/**
 * What the app's start works with: the country of the stored region (resolved when this is
 * built), the AppsFlyer and Firebase trackers, the configuration of the brand and the region, and
 * the application context. Built by app.injection.ModuleProvider (factory 0).
 */
class AppInitializer(
    val language: CountryCode,
    val appsFlyerManager: AnalyticsTracker,
    val featureFlagsConfiguration: AppStateBase,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val context: Context
)
