/*
 * Holds a floating ticker's message, link, analytics category and label, and whether it can be
 * closed; every field is nullable.
 */
package app.catalogue.content

data class MediaBannerFloatingTicker(
    val enableClose: Boolean?,
    val message: String?,
    val linkUrl: String?,
    val analyticsEventCategory: String?,
    val analyticsEventLabel: String?
)
