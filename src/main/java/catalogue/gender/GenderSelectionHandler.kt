/*
 * Applies new product facets to the gender selector. It reads the gender nodes, with an empty list
 * if there are none, and asks the combiner for the tab index. It then stores the genders and
 * facets on the view model and emits the facets with that index.
 */
package catalogue.gender

import app.filter.section.CategoryNode
import app.filter.section.ProductFacets
import app.account.presenter.Taxonomy

class GenderSelectionHandler(
    private val viewModel: GenderSelectorViewModel,
    private val combiner: (List<CategoryNode>, Boolean, Int, Int) -> Int
) : (Triple<ProductFacets, Int, Int>) -> Unit {
    override fun invoke(params: Triple<ProductFacets, Int, Int>) {
        val facets = params.first
        val preferredGender = params.second
        val currentTabIndex = params.third

        val gendersList = facets.categoriesByType[Taxonomy.GENDER] ?: emptyList()
        // The combiner runs before genders is replaced, so an empty list marks the first load. The
        // second triple value goes in as the combiner's third argument.
        val indexOfCurrentTab = viewModel.run { combiner(gendersList, genders.isEmpty(), preferredGender, currentTabIndex) }

        viewModel.apply {
            genders = gendersList.map { GenderSelectorViewModel.Gender(it.id, it.name) }
            selectedEntity = facets
            genderSelectionSubject.onNext(facets to indexOfCurrentTab)
        }
    }
}
