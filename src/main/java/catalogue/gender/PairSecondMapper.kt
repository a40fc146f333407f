/*
 * Drops the key from a pair and passes on only its CmsBlock.
 */
package catalogue.gender

import cms.CmsBlock

object PairSecondMapper : (Pair<String, CmsBlock>) -> CmsBlock {
    override fun invoke(params: Pair<String, CmsBlock>): CmsBlock {
        return params.second
    }
}
