/*
 * Predicate that is true when a category node's name equals the query, ignoring case.
 */
package catalogue.gender

import app.filter.section.CategoryNode

class GenderNameMatcher(private val query: String) : (CategoryNode) -> Boolean {
    override fun invoke(node: CategoryNode): Boolean {
        return node.name.equals(query, true)
    }
}
