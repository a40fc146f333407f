/*
 * Kinds of search filter; FilterGroup assigns each one to a section.
 */
package app.filter.section

enum class FilterType {
    STORE,
    INVENTORY_CONDITION,

    SIZE,
    COLOR,

    GENDER,
    CATEGORY,
    SUBCATEGORY,
    ADDITIONAL_SUBCATEGORY,
    PRICE,

    OTHER
}
