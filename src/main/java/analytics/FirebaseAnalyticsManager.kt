package analytics

/**
 * The Firebase Analytics front (screen views, ua events, user properties, user id) under the name
 * its readers use; AnalyticsTracker2 is the one behind it.
 */
typealias FirebaseAnalyticsManager = AnalyticsTracker2
