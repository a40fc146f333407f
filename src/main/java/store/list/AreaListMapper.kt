/*
 * Maps an area response into the view model's areas: unnamed areas are dropped, the rest become
 * StoreArea2, and NOT_SPECIFIED is appended last.
 */
package store.list

import app.account.presenter.StoreArea2
import app.store3.StoreAreaBusinessModel

class AreaListMapper(private val viewModel: StoreListViewModel): (StoreAreaBusinessModel) -> Unit {

    override fun invoke(p1: StoreAreaBusinessModel) {
        val areaList = listOf(StoreArea2.NOT_SPECIFIED)
        viewModel.areas.onNext(p1.areaList?.filter { it.areaName != null }?.map { StoreArea2(it.areaCode, null, it.areaName ?: "") }.orEmpty() + areaList)
    }
}
