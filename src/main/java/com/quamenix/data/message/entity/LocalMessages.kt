package com.quamenix.data.message.entity

/**
 * The message pages kept in a file on the device, each under the cursor it was fetched with.
 */
data class LocalMessages(val messageList: ArrayList<LocalMessage>)

data class LocalMessage(
    val sinceMessageId: String?,
    val sinceTimeStamp: Int?,
    val message: Message
)
