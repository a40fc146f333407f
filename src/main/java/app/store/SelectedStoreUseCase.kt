package app.store

import app.config.InstanceHolder
import app.store3.StoreListBusinessModel
import io.reactivex.rxjava3.core.Observable
import app.store3.StoreListItemBusinessModel
import com.quamenix.data.search.entity.BusinessStatus
import storeselection.StoreSelection
import storeselection.StoreSelectionType

/** The selected-store contract that SelectedStorePresenter implements (the DI hands it out as ConsentView). */
typealias SelectedStoreUseCase = ConsentView

/** Emits once each time the selected store has been updated. */
typealias SelectedStoreUpdates = Observable<InstanceHolder>

/** The stores of a list result that have a name; null when the result has no list. */
internal val StoreListBusinessModel.namedStores: List<StoreListItemBusinessModel>?
    get() = getNamedStores()

/** The same result with [namedStores] as its store list. */
internal fun StoreListBusinessModel.copy(namedStores: List<StoreListItemBusinessModel>) =
    StoreListBusinessModel(totalCount, offset, limit, namedStores)

internal val StoreSelection.selectionType: StoreSelectionType?
    get() = storeSelectionType

/** A store selection made from a store's status and display text. */
internal fun StoreSelection(
    g1ImsStoreId6: String,
    isAvailable: BusinessStatus?,
    displayText: String?,
    lastUpdatedTime: Long?,
    selectionType: StoreSelectionType?
): StoreSelection = StoreSelection(g1ImsStoreId6, displayText, selectionType, isAvailable, lastUpdatedTime)
