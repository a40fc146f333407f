package app.model

/**
 * What the IQ tooltip above the navigation's IQ icon shows: whether to show it, its text, how
 * long it stays before it closes by itself (milliseconds) and how far its arrow is moved from the
 * icon (pixels).
 */
data class TooltipConfig(
    val showToolTip: Boolean,
    val message: String,
    val dismissDelay: Long,
    val arrowOffset: Int
)
