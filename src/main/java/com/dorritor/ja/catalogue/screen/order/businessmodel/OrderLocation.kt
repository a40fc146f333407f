package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * The convenience store chain where an order is picked up (see ConvenienceStore).
 * The API names each value by its constant name.
 */
enum class OrderLocation(val apiVal: String) {
    LAWSON("LAWSON"),
    FAMILY_MART("FAMILY_MART"),
    SEVEN_ELEVEN("SEVEN_ELEVEN"),
    ;

    companion object {
        /** The value that the API's string names, or null for an unknown string. */
        fun fromApiVal(value: String?): OrderLocation? = values().firstOrNull { it.apiVal == value }
    }
}
