/*
 * Fills one filter section with its option cells, then refreshes that section's header row. The
 * when has no else branch, so it must cover every FilterCategory. PARKING_LOT leaves out
 * ParkingAvailability.FALSE. PREFECTURE starts with only NOT_SPECIFIED and NONE, and
 * PrefectureCellsBuilder can later replace those.
 */
package storefilter

import app.account.presenter.CarryType
import app.account.presenter.ParkingAvailability
import app.account.presenter.StoreArea2
import app.account.presenter.StoreSize
import com.xwray.groupie.Item as AdapterItemBase
import store.list.FilterCategory

internal class FilterCellsBuilder(private val owner: StoreListFilterDialog) : (FilterCategory) -> Unit {

    override fun invoke(type: FilterCategory) {
        val cells: List<AdapterItemBase<*>> = when (type) {
            FilterCategory.STORE_TYPE -> CarryType.values().map { DepartmentCheckboxItem(owner.viewModel, it) }
            FilterCategory.STORE_SIZE -> StoreSize.values().map { StoreSizeItem(owner.viewModel, it) }
            FilterCategory.PARKING_LOT -> ParkingAvailability.values().filter { it != ParkingAvailability.FALSE }.map { ParkingCheckboxItem(owner.viewModel, it) }
            FilterCategory.PREFECTURE -> listOf(PrefectureRadioItem(owner.viewModel, StoreArea2.NOT_SPECIFIED), PrefectureRadioItem(owner.viewModel, StoreArea2.NONE))
        }
        // The section must already be bound, because setTypes and the binding read on the next
        // line both use its lateinit binding.
        owner.findSectionItem(type).setTypes(cells)
        owner.bindFilterRow(type, owner.findSectionItem(type).binding)
    }

}
