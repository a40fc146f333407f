/*
 * Wraps the list of delivery segments that make up notification settings.
 */
package notifications

data class NotificationSettingsBusinessModel(
    val deliverySegment: List<DeliverySegment>,
)
