package app.productlist2

/**
 * Lets only queries with at least one character through to the search reset; the empty query that
 * closing the search pushes is dropped.
 */
object QueryFilter : (String) -> Boolean {
    override fun invoke(query: String): Boolean = NonEmptyStringFilter(query)
}
