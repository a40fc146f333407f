package app.iq

/**
 * What the IQ button shows for the page in front: whether its tooltip bubble appears, the bubble's
 * text, how long the bubble stays (duration) and how long it waits before it appears (delay), both
 * in milliseconds; -1 when no bubble is shown.
 */
data class IqAvailability(
    val showTooltip: Boolean,
    val text: String,
    val duration: Long,
    val delay: Long
)
