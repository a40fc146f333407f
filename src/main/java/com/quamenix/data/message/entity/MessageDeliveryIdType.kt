package com.quamenix.data.message.entity

/**
 * How a message was delivered: on a timer, at once, or for an order status change.
 */
enum class MessageDeliveryIdType {
    TIMER,
    IMMEDIATE,
    ORDER_STATUS
}
