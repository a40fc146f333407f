package analytics

/**
 * The Firebase Analytics front under the name the screens' analyticsManager fields use; the same
 * AnalyticsTracker2 as FirebaseAnalyticsManager.
 */
typealias AnalyticsManager = AnalyticsTracker2
