package message

/**
 * Immutable snapshot of a message page; copyWithItems keeps every other field unchanged.
 */
data class MessageBusinessModel(
    val lastTimestamp: Int,
    val lastMessageId: String,
    val deviceToken: String?,
    val pushStatus: Int?,
    val items: List<MessageItem>,
    val resetList: Boolean,
) {
    /**
     * Accepts an ArrayList but stores it as the read-only List type.
     */
    fun copyWithItems(items: ArrayList<MessageItem>) = copy(items = items)

    /** The same for a read-only list (the read-status mappers). */
    fun copyWithItems(items: List<MessageItem>) = copy(items = items)
}
