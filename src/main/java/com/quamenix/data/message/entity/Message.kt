package com.quamenix.data.message.entity

/**
 * One answer of the messages endpoint: the response status, its result, and whether the list kept
 * on the device must be replaced by this page (set when a fresh first page arrives).
 */
data class Message(
    val status: String,
    val result: MessageResult,
    var resetList: Boolean = false
)
