package app.notification

/**
 * The push delivery segments of the notification settings, by their backend id (the same ids as
 * the message tabs' delivery segments, app.message2.MessageTab).
 */
enum class DeliverySegmentKind(val deliverySegmentId: Int) {
    NEWS(1),
    MESSAGE(2),
    ORDER_STATUS(3)
}
