package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * How an order is handed over: home delivery, mail, store pickup, convenience store or a European pick-up point.
 * The API names each value by its constant name.
 */
enum class OrderMethodType(val apiVal: String) {
    HOME("HOME"),
    MAIL("MAIL"),
    STORE("STORE"),
    CVS("CVS"),
    EU_PUDO("EU_PUDO"),
    ;

    companion object {
        /** The value that the API's string names, or null for an unknown string. */
        fun fromApiVal(value: String?): OrderMethodType? = values().firstOrNull { it.apiVal == value }
    }
}
