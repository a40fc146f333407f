/*
 * Runs a store selection screen: store search results flow from the selection use case into
 * storesSubject as StoreListItem lists, and a tap becomes an index-and-item pair on
 * selectedIndexSubject. onCreate must run first, since it subscribes to the inventory and
 * store-stock streams and to the list use case's screen state, whose values go to
 * StoreSelectionResultHandler. fetchStores reads the first screen state as a latitude and
 * longitude and hands it to requestStores, which starts an updateSettings or a saveSettings search
 * depending on hasSelectedStore. Those results come back through the onCreate subscription. Every
 * subscription is added to disposables and cleared in onCleared.
 */
package com.dorritor.ja.catalogue.screen.storeselection

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.error.BaseErrorViewModel
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import app.config.FeatureFlagsConfiguration
import app.config.InstanceHolder as UiEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.account.presenter.DistanceUnit
import app.account.presenter.ErrorInfo
import paging.adapter.CompletedState
import paging.adapter.RefreshState
import paging.adapter.PagingStatus as StoreSortType
import app.store.SelectedStorePresenter as StoreSelectionUseCaseImpl
import store.list.StoreListUseCase
import app.store3.StoreListBusinessModel
import app.store3.StoreListItem
import app.store3.StoreListItemBusinessModel
import app.store.StoreSelectionResultHandler

class StoreSelectionViewModel(
    val storeSelectionUseCase: StoreSelectionUseCaseImpl,
    val storeListUseCase: StoreListUseCase,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(storeSelectionUseCase), DefaultLifecycleObserver {

    val storeSelectedSubject = PublishSubject.create<UiEvent>()
    val clearSubject = PublishSubject.create<UiEvent>()
    val retrySubject = PublishSubject.create<UiEvent>()
    val refreshSubject = PublishSubject.create<UiEvent>()
    val isSearching = ObservableBoolean()
    /**
     * Gets RefreshState when fetchStores is called without loading and CompletedState when it is
     * called with loading, before any request starts.
     */
    val sortOptionSubject = PublishSubject.create<StoreSortType>()
    /**
     * Holds the list last shown; onStoresFetched compares new results against its size, and
     * selectItem searches it first, so taps emit nothing until it has a value.
     */
    val storesSubject = BehaviorSubject.create<List<StoreListItem>>()
    /**
     * Read in this class only by selectItem, as the fallback list when the tapped item is not in
     * storesSubject.
     */
    val cachedStoresSubject = BehaviorSubject.create<List<StoreListItem>>()
    val availabilitySubject = BehaviorSubject.create<Boolean>()
    val mapSubject = PublishSubject.create<UiEvent>()
    val isStoreSelectable = ObservableBoolean(false)
    val searchQuery = ObservableField<String>("")
    val isLocationEnabled = ObservableBoolean(false)
    val isShowingMap = ObservableBoolean(false)
    val isStorePickup = ObservableBoolean(false)
    /**
     * The index is -1 when the item is in neither storesSubject nor cachedStoresSubject.
     */
    val selectedIndexSubject = PublishSubject.create<Pair<Int, StoreListItem>>()
    val isRefreshing = ObservableBoolean(false)

    var selectedFilters: List<String>? = null
    var selectedStoreId: String? = null
    var selectedStoreCode: String? = null
    var selectedStoreName: String? = null
    /**
     * When true, onStoresFetched takes any result even if it is shorter than the list shown.
     */
    var replaceResults = false
    var keyword: String = ""

    var userLocation: Pair<Double, Double>? = null
    /**
     * Makes requestStores call saveSettings instead of updateSettings, and lets mapToItems keep
     * each store's stockStatus.
     */
    var hasSelectedStore = false

    fun onStoresFetched(result: StoreListBusinessModel) {
        // A null store list in the result leaves the current list untouched.
        val stores = result.getNamedStores() ?: return

        // Pickup mode and replaceResults always replace the list. Otherwise a result replaces it
        // only if it is at least as long: 4 stores against 10 shown re-emits the 10. Any result
        // replaces an empty subject, since a missing value counts as size 0.
        if (isStorePickup.get()) {
            storesSubject.onNext(mapToItems(stores))
        } else if (replaceResults) {
            storesSubject.onNext(mapToItems(stores))
        } else if (stores.size >= (storesSubject.value?.size ?: 0)) {
            storesSubject.onNext(mapToItems(stores))
        } else {
            // A shorter result does not replace the list already shown
            storesSubject.value?.let { storesSubject.onNext(it) }
        }
    }

    /**
     * Once the screen is created, the stores of each search reach the list: those of a product's
     * store search (saveSettings) and those of the store stock search (updateSettings). Then the
     * user's location is asked for, only when location is granted; fetchStores waits for it, and
     * each location answer goes to StoreSelectionResultHandler.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Both searches deliver here, so the results of a request made by fetchStores reach the
        // list only once this subscription exists.
        Observable.merge(storeSelectionUseCase.fetchInventory(), storeSelectionUseCase.searchDataManager.observeStoreStock())
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { onStoresFetched(it) })
            .addTo(disposables)
        // A new StoreSelectionResultHandler wraps this view model for each screen state emitted.
        storeListUseCase.observeScreenState().toObservable()
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = { StoreSelectionResultHandler(this).invoke(it) })
            .addTo(disposables)
        storeListUseCase.setLoading(isLocationEnabled.get())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Calls the base onCleared directly, so this class's override below, with its
        // disposables.clear(), is not run from here.
        super.onCleared()
    }

    override fun onCleared() {
        // Clearing ends the onCreate and fetchStores subscriptions while keeping the container
        // usable for later addTo calls.
        disposables.clear()
        super.onCleared()
    }

    fun emptyItem(): StoreListItem {
        // Only the name and g1ImsStoreId6 come from the selected store; every other field is null,
        // and showDistance is false.
        return StoreListItem(storeName = storeSelectionUseCase.getSelectedStore().storeDisplayName,
            storeTypeCode = null,
            genders = null,
            businessHour = null,
            distance = null,
            distanceUnit = null,
            stockStatus = null,
            orderAndPickFlag = null,
            showDistance = false,
            storeInvPurchaseAvailable = null,
            g1ImsStoreId6 = storeSelectionUseCase.getSelectedStore().g1ImsStoreId6,
            businessStatus = null)
    }

    /** A tap on a store cell selects that store. */
    fun onStoreClicked(item: StoreListItem) = selectItem(item)

    fun selectItem(item: StoreListItem) {
        // With no list in storesSubject yet, no selection is emitted; indexOf matches items by
        // equals.
        storesSubject.value?.let {
            var index = it.indexOf(item)

            if (index == -1) {
                index = cachedStoresSubject.value?.indexOf(item) ?: -1
            }

            selectedIndexSubject.onNext(Pair(index, item))
        }
    }

    fun mapToItems(models: List<StoreListItemBusinessModel>): List<StoreListItem> {
        return models.mapTo(mutableListOf()) { model ->
            with(model) {
                // stockStatus is kept only when a store is selected, but storeInvPurchaseAvailable
                // reads the model's own stockStatus through with, so it is set either way.
                // showDistance needs location on, a known userLocation and a non-empty distance,
                // and the unit follows the distanceInKilometers flag.
                StoreListItem(
                    storeName = comment,
                    storeTypeCode = storeTypeCode,
                    genders = availableGenders,
                    businessHour = openHours,
                    distance = distance,
                    distanceUnit = if(featureFlagsConfiguration.distanceInKilometers()) DistanceUnit.KM.format else DistanceUnit.MILE.format,
                    stockStatus = model.stockStatus.takeIf { _ -> hasSelectedStore },
                    orderAndPickFlag = orderAndPickFlag,
                    showDistance = isLocationEnabled.get() && userLocation != null && distance.isNotNullOrEmpty(),
                    storeInvPurchaseAvailable = stockStatus?.isAvailable,
                    g1ImsStoreId6 = g1ImsStoreId6,
                    businessStatus = businessStatus
                )
            }
        }
    }

    fun fetchStores(showLoading: Boolean) {
        if (!showLoading) {
            sortOptionSubject.onNext(RefreshState())
        } else {
            sortOptionSubject.onNext(CompletedState())
        }

        // Only the first screen state is used: it is destructured into latitude and longitude,
        // turned into strings (null stays null), and passed on with showLoading as isRestricted.
        // Errors are wrapped as a LOCATION StoreFetchException and then dropped by the empty
        // onError, so a failure starts no request.
        storeListUseCase.observeScreenState()
            .toObservable()
            .subscribeOn(subscribeOnScheduler)
            .onErrorResumeNext { throwable: Throwable ->
                Observable.error(StoreListUseCaseImpl.StoreFetchException(throwable, ErrorInfo.Type.LOCATION))
            }
            .firstElement()
            .subscribeBy(
                onSuccess = { (latitude, longitude) ->
                    requestStores(latitude?.toString(), longitude?.toString(), showLoading)
                },
                onError = { }
            )
            .addTo(disposables)
    }

    fun requestStores(latitude: String?, longitude: String?, isRestricted: Boolean) {
        // An empty keyword is sent as null in both branches.
        if (!hasSelectedStore) {
            storeSelectionUseCase.updateSettings(null,
                null,
                latitude,
                longitude,
                if (keyword.isNotNullOrEmpty()) keyword else null,
                null,
                isRestricted
            )
        } else {
            // With a selected store but no selectedStoreId, nothing is requested. saveSettings
            // takes the keyword before the location, unlike updateSettings, so the argument order
            // differs between the two calls.
            selectedStoreId?.let {
                storeSelectionUseCase.saveSettings(
                    it,
                    selectedStoreName,
                    null,
                    if (keyword.isNotNullOrEmpty()) keyword else null,
                    latitude,
                    longitude,
                    null,
                    null,
                    null,
                    "1,2",
                    isStorePickup.get(),
                    null,
                    isRestricted
                )
            }
        }
    }

    /** The tracker the store selector's filter events go to. */
    val analyticsTracker: AnalyticsTracker2
        get() = firebaseAnalyticsManager

    /** The "stores with stock only" filter of the store selector. */
    val inventoryFilter: ObservableBoolean
        get() = isStorePickup

    /** Fetches the stores again, with or without the loading state. */
    fun refreshStores(showLoading: Boolean) = fetchStores(showLoading)

    /**
     * Both functions only forward to the instance; publishEmptyStore goes through requestStores,
     * so hasSelectedStore still picks which search runs.
     */
    companion object {
        /** Hands a store search's result to the view model's list (onStoresFetched). */
        fun publishStores(viewModel: StoreSelectionViewModel, result: StoreListBusinessModel) = viewModel.onStoresFetched(result)

        /** Asks for the stores with the given location (none: the stores without distances). */
        fun publishEmptyStore(viewModel: StoreSelectionViewModel, latitude: String?, longitude: String?, isRestricted: Boolean) =
            viewModel.requestStores(latitude, longitude, isRestricted)
    }
}
