package app.productlist2

import app.filter.section.TaxonomyBusinessModel
import io.reactivex.rxjava3.core.Single

/**
 * Takes the stored taxonomy tree of the search screen. An empty tree, or any tree with
 * [forceRefresh], is fetched again from the server and read anew; the Boolean of the result says
 * whether the tree came from the server.
 */
class RemoteApi(
    private val viewModel: SearchProductsViewModel,
    private val forceRefresh: Boolean
) : (TaxonomyBusinessModel) -> Single<Pair<List<TaxonomyBusinessModel>, Boolean>> {

    override fun invoke(stored: TaxonomyBusinessModel): Single<Pair<List<TaxonomyBusinessModel>, Boolean>> {
        if (!forceRefresh && stored.categories.isNotEmpty()) {
            return Single.just(listOf(stored) to false)
        }
        val productDataManager = viewModel.productDataManager
        return productDataManager.fetchTaxonomyTree()
            .andThen(productDataManager.observeTaxonomyTree())
            .map { listOf(it) to true }
    }
}
