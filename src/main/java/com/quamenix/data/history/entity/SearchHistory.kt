package com.quamenix.data.history.entity

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One stored search (ObjectBox box SearchHistory): a keyword, feature or category search of one
 * region. For category searches the gender and class keys are kept in sourceScreen and
 * sourceName, and the depth in position.
 */
@Entity
data class SearchHistory(
    @Id var id: Long = 0,
    @Convert(converter = SearchType.Converter::class, dbType = Int::class)
    var type: SearchType = SearchType.KEYWORD,
    var keyword: String = "",
    var url: String? = null,
    var timestamp: Long = 0L,
    var classId: Int? = null,
    var className: String? = null,
    var categoryId: Int? = null,
    var categoryName: String? = null,
    var genderId: Int? = null,
    var genderName: String? = null,
    var position: Int = 0,
    var sourceScreen: String? = null,
    var sourceName: String? = null,
    var region: String? = null
) {
    /** The gender key of a category search. */
    val genderKey: String?
        get() = sourceScreen

    /** The class key of a category search. */
    val classKey: String?
        get() = sourceName

    /** The category depth of a category search. */
    val depth: Int
        get() = position
}
