package app.webview

/**
 * The IQ speech bubble of a web page: its text, how long it stays (duration) and how long it
 * waits before it shows (delay), in milliseconds.
 */
data class IqTooltipConfig(
    val toolTipText: String,
    val duration: Long,
    val delay: Long
)
