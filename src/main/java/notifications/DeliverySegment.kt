/*
 * Pairs a delivery segment id with its enabled flag.
 */
package notifications

data class DeliverySegment(
    val deliverySegmentId: Int,
    val isEnabled: Boolean,
)
