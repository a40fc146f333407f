package message

/**
 * Every field but deliverySegment and isNewArrival may be null.
 */
data class MessageItem(
    val id: String?,
    val title: String?,
    val body: String?,
    val sender: String?,
    val transition: String?,
    val iconUrl: String?,
    val deliveryDatetime: Long?,
    val type: MessageType2?,
    val deliveryId: Long?,
    val deliveryIdType: DeliveryIdType?,
    val deliverySegment: Int,
    val imageUrl: String?,
    val isNewArrival: Boolean,
) {
    /**
     * Only isNewArrival changes, but equals() and hashCode() include it, so the copy is unequal to
     * the original.
     */
    fun copyWithNewArrival(newArrival: Boolean) = copy(isNewArrival = newArrival)

    /** The message's id, under the name the message screens and mappers use. */
    val messageId: String?
        get() = id
}
