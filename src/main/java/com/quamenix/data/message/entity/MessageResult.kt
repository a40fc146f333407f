package com.quamenix.data.message.entity

/**
 * A page of messages with the paging cursor (last message id and timestamp) and the device's push
 * registration as the backend knows it.
 */
data class MessageResult(
    val lastMessageId: String = "",
    val lastTimestamp: Int = 0,
    val deviceToken: String? = null,
    val pushStatus: Int? = null,
    val items: List<MessageEntry>? = null
)
