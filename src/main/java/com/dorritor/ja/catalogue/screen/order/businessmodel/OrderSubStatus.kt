package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * The step an order has reached within its status (pickup and returns). The API names each value
 * by its constant name; a missing or unknown string is NONE.
 */
enum class OrderSubStatus(val apiVal: String) {
    NONE("NONE"),
    ARRIVE_WAIT("ARRIVE_WAIT"),
    RECEIVABLE("RECEIVABLE"),
    RECEIVED_COMPLETE("RECEIVED_COMPLETE"),
    PARTLY_RECEIVED_COMPLETE("PARTLY_RECEIVED_COMPLETE"),
    RETURNING_ITEM_PICKUP("RETURNING_ITEM_PICKUP"),
    PARTLY_RETURNING_ITEM_PICKUP("PARTLY_RETURNING_ITEM_PICKUP"),
    RETURNING_ITEM_COMPLETE("RETURNING_ITEM_COMPLETE"),
    PARTLY_RETURNING_ITEM_COMPLETE("PARTLY_RETURNING_ITEM_COMPLETE"),
    ;

    companion object {
        fun fromApiVal(value: String?): OrderSubStatus = values().firstOrNull { it.apiVal == value } ?: NONE
    }
}
