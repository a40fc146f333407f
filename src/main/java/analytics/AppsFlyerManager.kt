package analytics

/**
 * The AppsFlyer tracker (init, start, consent, events, deep links) under the name its readers use;
 * AppsFlyerTracker implements it, NoOpTracker when analytics is off.
 */
typealias AppsFlyerManager = AnalyticsTracker
