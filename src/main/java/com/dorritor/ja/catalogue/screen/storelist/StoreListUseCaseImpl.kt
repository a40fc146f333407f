/*
 * Runs the store-list screen's logic and exposes it as streams: screen location, store areas,
 * filtered stores, filter state, loading state and add-to-basket errors. setLoading resolves a
 * location pair into screenStateSubject, while observeScreenState hides the LOADING_LOCATION
 * marker pushed at its start. searchStores and resetFilters start repository Completables on
 * subscribeOnScheduler, which carry no data; results reach the screen through observeStores and
 * observeAreas. On failure each call reports an ErrorInfo through handleFailure whose retry action
 * re-runs the same call with the same arguments.
 */
package com.dorritor.ja.catalogue.screen.storelist

import app.startup.AppConfig
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.account.presenter.StoreSize
import app.product.model.BasketOrderDetailBusinessModel
import app.store.basket.BasketProductCountBusinessModel as BasketProductCount
import app.store.basket.L2StoreBasketResultBusinessModel as StoreBasketResult
import app.store.basket.L2StoreBasketsResultBusinessModel as StoreBasketsResult
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import java.util.concurrent.TimeUnit
import location.LocationSource
import app.prefs.ReactivePreferences
import app.filter.model.ProductListBusinessModel
import app.remoteconfig.RemoteConfigSource
import app.product2.ProductApi
import store.basket.StoreBasketDataManager
import store.StoreRepository
import com.quamenix.data.store.entity.StoreDetail
import app.store3.StoreAreaBusinessModel
import app.store3.StoreListBusinessModel
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import store.list.StoreListUseCase
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableAmb
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The two schedulers and the network monitor go to BaseViewModel; subscribeOnScheduler,
 * handleFailure, hideLoading and disposables used below are its members.
 */
class StoreListUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    private val searchDataManager: ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>,
    private val storeDataManager: StoreRepository<StoreAreaBusinessModel, StoreDetail>,
    private val commonPreferencesDataManager: ReactivePreferences,
    private val locationDataManager: LocationSource,
    private val storeBasketDataManager: StoreBasketDataManager<BasketOrderDetailBusinessModel, BasketProductCount, StoreBasketResult, StoreBasketsResult>,
    private val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    private val featureFlagsConfiguration: AppStateBase
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StoreListUseCase {

    /**
     * As a BehaviorSubject it replays the latest pair, so a screen subscribing late still gets the
     * resolved location or EMPTY_LOCATION.
     */
    private val screenStateSubject: BehaviorSubject<Pair<Double?, Double?>> = BehaviorSubject.create()
    /**
     * Starts without a value, so observers see nothing until the first searchStores subscription
     * emits true.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /** The loading state of the store search that observeLoading gives (the filter sheet's count). */
    val filterLoadingTrigger: BehaviorSubject<Boolean>
        get() = loadingSubject
    /**
     * A PublishSubject replays nothing, so an error emitted before anyone subscribes is lost.
     */
    private val addToStoreBasketErrorSubject: PublishSubject<ErrorInfo> = PublishSubject.create()

    override fun observeScreenState(): ObservableFilter<Pair<Double?, Double?>> {
        // The match uses data-class equality on Pair, so only the exact pair (-1.0, -1.0) is
        // dropped; any other value, EMPTY_LOCATION included, passes.
        return ObservableFilter(screenStateSubject) { it != LOADING_LOCATION }
    }

    override fun observeAreas(): Observable<StoreAreaBusinessModel> {
        // Emits whatever the repository holds; resetFilters' refreshStoreAreas call is what
        // refetches it.
        return storeDataManager.observeStoreAreas()
    }

    /** The store lists that searchStores' filtered store search delivers. */
    override fun observeStores(): ObservableHide<StoreListBusinessModel> {
        return ObservableHide(searchDataManager.observeFilteredStores().map { it as StoreListBusinessModel })
    }

    override fun observeLoading(): ObservableHide<Boolean> {
        // Wrapping hides that the source is a subject, so callers of this method cannot cast it
        // back and push values.
        return ObservableHide(loadingSubject)
    }

    fun observeAddToStoreBasketError(): ObservableHide<ErrorInfo> {
        return ObservableHide(addToStoreBasketErrorSubject)
    }

    override fun observeFilterState(): ObservableHide<Pair<String, Boolean>> {
        return searchDataManager.observeFilterApplied()
    }

    override fun resetFilters() {
        // On error, hideLoading runs and the failure is reported as OFFLINE with a retry that
        // calls resetFilters again; on success only hideLoading runs.
        storeDataManager.refreshStoreAreas().subscribeOn(subscribeOnScheduler).doOnError { throwable ->
            hideLoading()
            handleFailure(
                ErrorInfo(throwable, ErrorInfo.ConnectionState.OFFLINE, { resetFilters() }, ErrorInfo.RecoveryAction.RETRY)
            )
        }.doOnComplete { hideLoading() }.also {
            // With Functions.alwaysTrue every error becomes completion after doOnError has
            // reported it, so executeCallWithResolution never receives an error from this
            // Completable.
            executeCallWithResolution(CompletableOnErrorComplete(it, Functions.alwaysTrue()), ErrorInfo.RecoveryAction.RETRY) {
                resetFilters()
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        // Pushing the marker first replaces the previous location in the BehaviorSubject, so
        // during resolution observeScreenState emits nothing new.
        screenStateSubject.onNext(LOADING_LOCATION)
        // Without loading no lookup is made and the screen gets EMPTY_LOCATION at once.
        if (!loading) {
            screenStateSubject.onNext(EMPTY_LOCATION)
            return
        }
        val currentLocation = ObservableMap(locationDataManager.locations(), Functions.identity<Pair<Double?, Double?>>())
        // Falls back to EMPTY_LOCATION when no location arrives within five seconds.
        val timeout = ObservableMap(Observable.timer(5L, TimeUnit.SECONDS, Schedulers.computation())) { EMPTY_LOCATION }
        // Amb mirrors whichever source signals first and disposes the other. For example, a
        // location at 2 s wins and the timer is dropped; with none by 5 s the timer emits
        // EMPTY_LOCATION. If locations() signals an error first, that error wins instead.
        val sources = arrayOf<ObservableSource<Pair<Double?, Double?>>>(currentLocation, timeout)
        // The error is logged, then replaced with a single EMPTY_LOCATION. Every outcome therefore
        // ends with a pair reaching screenStateSubject.
        val location = ObservableOnErrorNext(
            ObservableDoOnEach(
                ObservableAmb(sources, null),
                Functions.emptyConsumer(),
                { e: Throwable -> timber.log.Timber.i(e, "get current location failed") },
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            )
        ) { Observable.just(EMPTY_LOCATION) }.subscribeOn(subscribeOnScheduler)
        // Every value of the winning source is forwarded, so repeated locations keep updating the
        // screen state; the subscription is held in disposables.
        location.subscribeBy(
            onError = { timber.log.Timber.w(it) },
            onNext = { screenStateSubject.onNext(it) }
        ).addTo(disposables)
    }

    override fun searchStores(
        key: String,
        areaCode: String?,
        keyword: String?,
        categoryCode: String?,
        sectionCode: String?,
        brandCode: String?,
        storeSize: StoreSize?,
        storeLocation: String?,
        inStockOnly: Boolean,
        limit: Int?
    ) {
        // A null areaCode is sent as an empty string. The distance unit comes from the kilometres
        // feature flag, and storeSize is sent as its rawValue text (for example 2 becomes "2") or
        // null.
        searchDataManager.filterStores(
            areaCode ?: "", // StoreListUseCase's skuCode: GET stores' productId
            categoryCode,
            brandCode,
            sectionCode,
            if (featureFlagsConfiguration.isKilometersEnabled()) ProductApi.DistanceUnit.KILOMETERS else ProductApi.DistanceUnit.MILES,
            storeSize?.rawValue?.toString(),
            storeLocation,
            inStockOnly,
            limit
        ).subscribeOn(subscribeOnScheduler)
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doOnError { throwable ->
                loadingSubject.onNext(false)
                // NetworkNotAvailableException is classed OFFLINE and any other error INVENTORY.
                // In both cases the retry re-runs this search with the same arguments.
                handleFailure(
                    ErrorInfo(
                        throwable,
                        if (throwable is NetworkNotAvailableException) {
                            ErrorInfo.ConnectionState.OFFLINE
                        } else {
                            ErrorInfo.ConnectionState.INVENTORY
                        },
                        {
                            searchStores(
                                key,
                                areaCode,
                                keyword,
                                categoryCode,
                                sectionCode,
                                brandCode,
                                storeSize,
                                storeLocation,
                                inStockOnly,
                                limit
                            )
                        },
                        ErrorInfo.RecoveryAction.RETRY
                    )
                )
            }.doOnComplete { loadingSubject.onNext(false) }
            .also {
                // Errors are already reported above, so they are swallowed here. A retry through
                // either path emits true on loadingSubject again when it subscribes.
                executeCallWithResolution(CompletableOnErrorComplete(it, Functions.alwaysTrue()), ErrorInfo.RecoveryAction.RETRY) {
                    searchStores(
                        key,
                        areaCode,
                        keyword,
                        categoryCode,
                        sectionCode,
                        brandCode,
                        storeSize,
                        storeLocation,
                        inStockOnly,
                        limit
                    )
                }
            }
    }

    companion object {
        /**
         * Public so other code can recognise the marker that setLoading pushes before resolving a
         * location.
         */
        val LOADING_LOCATION = Pair<Double?, Double?>(-1.0, -1.0)
        /**
         * Both halves null, meaning no location: sent when loading is off, when no fix arrives in
         * time, or when the lookup fails.
         */
        private val EMPTY_LOCATION = Pair<Double?, Double?>(null, null)
    }

    /**
     * rootCause becomes this exception's cause.
     */
    class StoreFetchException(rootCause: Throwable, failureType: ErrorInfo.ConnectionState) : Exception(rootCause)

}
