/*
 * Maps a keyword suggestion response, imported under the alias SearchProductListResult, together
 * with the locally stored taxonomy tree through keywordSuggestionMapper, and returns the mapped
 * value.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.KeywordSuggestionResult as SearchProductListResult

internal class TaxonomyTreeReader<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>
) : (Any) -> Any? {
    override operator fun invoke(p1: Any): Any? {
        val response = p1 as SPAResponseT<SearchProductListResult>
        return with(viewModel) {
            // The tree is read on every call, so each response is paired with whatever
            // localTaxonomy holds at that moment; the pair is (tree, result), and result may be
            // null.
            val taxonomyTree = localTaxonomy.readTaxonomyTree()
            val pair = Pair(taxonomyTree, response.result)
            keywordSuggestionMapper.convert(pair)
        }
    }
}
