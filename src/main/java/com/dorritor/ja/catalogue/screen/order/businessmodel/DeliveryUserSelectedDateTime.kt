package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * What the user chose for a delivery: a date, a time, both, or nothing. The API names each value
 * by its constant name; an unknown string is NONE.
 */
enum class DeliveryUserSelectedDateTime(val apiVal: String) {
    NONE("NONE"),
    DATE("DATE"),
    TIME("TIME"),
    DATETIME("DATETIME"),
    ;

    companion object {
        fun fromApiVal(value: String?): DeliveryUserSelectedDateTime =
            values().firstOrNull { it.apiVal == value } ?: NONE
    }
}
