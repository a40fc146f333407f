/*
 * Predicate that is true when a category node's id equals the given gender id.
 */
package catalogue.gender

import app.filter.section.CategoryNode

class GenderIdMatcher(private val genderId: Int) : (CategoryNode) -> Boolean {
    override fun invoke(node: CategoryNode): Boolean {
        return node.id == genderId
    }
}
