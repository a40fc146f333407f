package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * How an order is paid.
 * The API names each value by its constant name.
 */
enum class OrderPaymentType(val apiVal: String) {
    COD("COD"),
    D_PAY("D_PAY"),
    PAYPAY("PAYPAY"),
    PAY_AT_STORE("PAY_AT_STORE"),
    PAY_LATER("PAY_LATER"),
    ;

    companion object {
        /** The value that the API's string names, or null for an unknown string. */
        fun fromApiVal(value: String?): OrderPaymentType? = values().firstOrNull { it.apiVal == value }
    }
}
