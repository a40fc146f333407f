package com.quamenix.data.search.entity

/**
 * A store's business status as the store APIs send it (and as the selected store is saved in
 * preferences, by [value]).
 */
enum class BusinessStatus(val value: String) {
    OPEN("OPEN"),
    SUSPENDED("SUSPENDED"),
    COMING_SOON("COMING_SOON"),
    DISCONTINUED("DISCONTINUED"),
    UNDEFINED("");

    companion object {
        /** The status whose value is [value] (case ignored); null, empty or unknown text gives UNDEFINED. */
        @JvmStatic
        fun fromValue(value: String?): BusinessStatus =
            values().firstOrNull { it != UNDEFINED && it.value.equals(value, ignoreCase = true) } ?: UNDEFINED
    }
}
