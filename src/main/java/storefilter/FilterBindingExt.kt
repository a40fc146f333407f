package storefilter

import app.account.presenter.StoreArea2
import app.binding.CellStoreListFilterGroupBinding
import store.list.StoreListFilterParams
import store.list.StoreListFilterViewModel

/** The filter group's view model, which its binding keeps untyped. */
var CellStoreListFilterGroupBinding.viewModel: StoreListFilterViewModel?
    get() = filterGroupViewModel as? StoreListFilterViewModel
    set(value) {
        filterGroupViewModel = value
    }

/** The chosen store types (carry types) of a filter. */
internal val StoreListFilterParams.storeTypes get() = storeItemCode

/** The chosen store size of a filter. */
internal val StoreListFilterParams.storeSize get() = storeType

/** The chosen parking options of a filter. */
internal val StoreListFilterParams.parkings get() = parkingFlag

/** The chosen prefecture of a filter. */
internal val StoreListFilterParams.area get() = area1Code

internal val StoreArea2.code get() = areaCode

/** "Every prefecture": the entry that puts no prefecture condition on the search. */
internal val StoreArea2.Companion.ALL: StoreArea2
    get() = StoreArea2.NOT_SPECIFIED

/** The category of a filter group's view model, set when the sheet creates it. */
internal val StoreListFilterViewModel.filterType: store.list.FilterCategory
    get() = checkNotNull(selectedCategory)
