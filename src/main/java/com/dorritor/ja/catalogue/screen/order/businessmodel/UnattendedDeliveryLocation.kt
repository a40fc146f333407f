package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * Where an order is left when nobody is home.
 * The API names each value by its constant name.
 */
enum class UnattendedDeliveryLocation(val apiVal: String) {
    FRONT_DOOR("FRONT_DOOR"),
    DELIVERY_BOX("DELIVERY_BOX"),
    METER_BOX("METER_BOX"),
    GARAGE("GARAGE"),
    BICYCLE_BASKET("BICYCLE_BASKET"),
    STORAGE("STORAGE"),
    RECEPTION("RECEPTION"),
    ;

    companion object {
        /** The value that the API's string names, or null for an unknown string. */
        fun fromApiVal(value: String?): UnattendedDeliveryLocation? = values().firstOrNull { it.apiVal == value }
    }
}
