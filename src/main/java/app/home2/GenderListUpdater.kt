/*
 * Rebuilds the view model's gender items from the gender section of the product facets, then looks
 * up which item matches the paired gender id.
 */
package app.home2

import app.account.presenter.Taxonomy
import app.filter.section.ProductFacets
import catalogue.gender.GenderSelectorViewModel
import com.dorritor.ja.catalogue.ext.indexOfFirst
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class GenderListUpdater(
    private val viewModel: HomeViewModel
) : Function1<Pair<ProductFacets, Int?>, Unit> {

    override fun invoke(
        pair: Pair<ProductFacets, Int?>
    ) {
        val productFacets = pair.first
        val genderId = pair.second
        // A missing gender section clears the items to an empty list rather than keeping the old
        // ones.
        viewModel.displayItems = productFacets.sections[Taxonomy.GENDER]?.map {
            GenderSelectorViewModel.GenderItem(
                genderId = it.id, genderName = it.name
            )
        } ?: listOf()
        // IdMatchPredicate rejects every item when the id is null, so a null id never matches.
        viewModel.displayItems.indexOfFirst(IdMatchPredicate(genderId))
    }
}
