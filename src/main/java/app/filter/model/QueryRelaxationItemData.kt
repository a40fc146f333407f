/*
 * Pairs a query string, which may be null, with its items.
 */
package app.filter.model

data class QueryRelaxationItemData(
    val query: String?,
    val items: List<Item>
)
