package com.quamenix.data.message.entity

/**
 * The kind of a message entry; a value the app does not know reads as null.
 */
enum class MessageType {
    DELIVERY,
    MEMBERSHIP,
    PURCHASE,
    EVENT,
    RECOMMEND
}
