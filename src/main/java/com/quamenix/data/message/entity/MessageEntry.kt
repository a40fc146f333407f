package com.quamenix.data.message.entity

/**
 * One message or news entry as the backend sends it; deliveryDatetime is in milliseconds.
 */
data class MessageEntry(
    val id: String? = null,
    val title: String? = null,
    val body: String? = null,
    val sender: String? = null,
    val transition: String? = null,
    val iconUrl: String? = null,
    val deliveryDatetime: Long? = null,
    val type: MessageType? = null,
    val deliveryId: Long? = null,
    val deliveryIdType: MessageDeliveryIdType? = null,
    val deliverySegment: Int? = null,
    val imageUrl: String? = null
)
