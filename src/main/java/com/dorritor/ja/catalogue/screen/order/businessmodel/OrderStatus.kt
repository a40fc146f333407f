package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * The status of an order.
 * The API names each value by its constant name.
 */
enum class OrderStatus(val apiVal: String) {
    ORDER_ACCEPTANCE("ORDER_ACCEPTANCE"),
    ORDER_CONFIRMATION("ORDER_CONFIRMATION"),
    ORDER_PENDING("ORDER_PENDING"),
    ORDER_CANCEL("ORDER_CANCEL"),
    PROVISIONAL_ORDER("PROVISIONAL_ORDER"),
    PROVISIONAL_ORDER_CANCEL("PROVISIONAL_ORDER_CANCEL"),
    SHIPMENT_ORDER_WAIT("SHIPMENT_ORDER_WAIT"),
    SHIPMENT_ORDER("SHIPMENT_ORDER"),
    SHIPMENT_ORDERED("SHIPMENT_ORDERED"),
    SHIPMENT_PENDING("SHIPMENT_PENDING"),
    SHIPMENT_CONFIRMED("SHIPMENT_CONFIRMED"),
    DELIVERY_COMPLETED("DELIVERY_COMPLETED"),
    ;

    companion object {
        /** The value that the API's string names, or null for an unknown string. */
        fun fromApiVal(value: String?): OrderStatus? = values().firstOrNull { it.apiVal == value }
    }
}
