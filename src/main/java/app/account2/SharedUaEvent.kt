package app.account2

import analytics.AnalyticsTracker2

/**
 * Logs a shared-format event: [eventName] with its category, action, label and the page it was
 * sent from.
 */
fun AnalyticsTracker2.logSharedUaEvent(
    category: String,
    action: String,
    eventName: String,
    label: String,
    pagePath: String
) = logCustomEvent(
    eventName,
    mapOf("category" to category, "action" to action, "label" to label, "page_path" to pagePath)
)
