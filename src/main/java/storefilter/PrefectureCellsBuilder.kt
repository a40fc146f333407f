/*
 * Replaces the PREFECTURE section's cells with one radio row per area, in list order. An empty
 * list leaves the section with no rows. The section must already be bound.
 */
package storefilter

import app.account.presenter.StoreArea2
import store.list.FilterCategory

internal class PrefectureCellsBuilder(private val owner: StoreListFilterDialog) : (List<StoreArea2>) -> Unit {

    override fun invoke(it: List<StoreArea2>) {
        val cells = it.map { PrefectureRadioItem(this.owner.viewModel, it) }
        this.owner.findSectionItem(FilterCategory.PREFECTURE).setTypes(cells)
    }

}
