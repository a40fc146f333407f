package com.quamenix.data.history.entity

import io.objectbox.converter.PropertyConverter

/**
 * The kind of a stored search. Names and values are those of app.filter.section.HistoryType, which
 * the search screens send: the value is what insertSearch receives and what the store keeps.
 */
enum class SearchType(val value: Int) {
    KEYWORD(0),
    CATEGORY(1),
    FEATURE(2),
    NEWCATEGORY(3);

    companion object {
        /** An unknown value reads as KEYWORD. */
        @JvmStatic
        fun getByValue(value: Int?): SearchType = values().firstOrNull { it.value == value } ?: KEYWORD
    }

    /** Stores the type as its int value. */
    class Converter : PropertyConverter<SearchType, Int> {
        override fun convertToEntityProperty(databaseValue: Int?): SearchType = getByValue(databaseValue)

        override fun convertToDatabaseValue(entityProperty: SearchType?): Int = (entityProperty ?: KEYWORD).value
    }
}
