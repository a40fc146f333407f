/*
 * Holds a link with its analytics category and label, all nullable.
 */
package app.quarovex.model

data class QuaroVexAnalytics(
    val link: String?,
    val gaCategory: String?,
    val gaLabel: String?
)
