/*
 * Builds a taxonomy-based result from local storage only, with no API call. The tree is read
 * inside call(), so each call reflects the stored tree at that moment.
 */
package app.product

import com.quamenix.data.product.entity.KeywordSuggestionResult
import java.util.concurrent.Callable
import app.data.transform

class TaxonomyCallable(val productRepository: ProductRepositoryImpl<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>, val type: Int) : Callable<Any?> {

    override fun call(): Any? {
        // type 0 maps the taxonomy together with empty keyword suggestions, any other type maps the taxonomy alone
        return if (type == 0) {
            val localResult = productRepository.localTaxonomy.readTaxonomyTree()
            // All three lists are empty, so only the taxonomy side of the pair carries data.
            val apiResult = KeywordSuggestionResult(
                emptyList(),
                emptyList(),
                emptyList()
            )
            productRepository.keywordSuggestionMapper.transform(Pair(localResult, apiResult))
        } else {
            val localResult = productRepository.localTaxonomy.readTaxonomyTree()
            productRepository.taxonomyMapper.transform(localResult)
        }
    }
}
