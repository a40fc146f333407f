/*
 * Keeps only (gender, block) pairs whose first part equals the given gender.
 */
package catalogue.gender

import cms.CmsBlock

class GenderPairFilter(private val gender: String) : (Pair<String, CmsBlock>) -> Boolean {
    override fun invoke(params: Pair<String, CmsBlock>): Boolean {
        return params.first == gender
    }
}
