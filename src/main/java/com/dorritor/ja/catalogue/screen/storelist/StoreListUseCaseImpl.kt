package com.dorritor.ja.catalogue.screen.storelist

import app.startup.AppConfig
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.account.presenter.StoreSize
import app.product.model.BasketOrderDetailBusinessModel
import basketresult.BasketProductCount
import app.store.basket.StoreBasketResult
import app.store.basket.StoreBasketsResult
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import es.l_2
import es.o_2
import es.q_2
import java.util.concurrent.TimeUnit
import location.LocationSource
import app.prefs.ReactivePreferences
import app.filter.model.ProductListBusinessModel
import ps.b0_2
import ps.g0_2
import ps.k0_2
import ps.m_2
import ps.t_2
import app.remoteconfig.RemoteConfigSource
import app.product2.ProductApi
import storebasket.StoreBasketDataManager
import store.StoreRepository
import storedetail.StoreDetail
import app.store3.StoreAreaBusinessModel
import app.store3.StoreListBusinessModel
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import store.list.StoreListUseCase
import ws.b
import ws.i

class StoreListUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStatusMonitor,
    private val searchDataManager: ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>,
    private val storeDataManager: StoreRepository<StoreAreaBusinessModel, StoreDetail>,
    private val commonPreferencesDataManager: ReactivePreferences,
    private val locationDataManager: LocationSource,
    private val storeBasketDataManager: StoreBasketDataManager<BasketOrderDetailBusinessModel, BasketProductCount, StoreBasketResult, StoreBasketsResult>,
    private val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    private val featureFlagsConfiguration: AppStateBase
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StoreListUseCase {

    private val screenStateSubject: bt.a_2<Pair<Double?, Double?>> = bt.a_2.z()
    private val loadingSubject: bt.a_2<Boolean> = bt.a_2.z()
    private val addToStoreBasketErrorSubject: bt.b_2<ErrorInfo> = bt.b_2.z()

    override fun observeScreenState(): t_2<Pair<Double?, Double?>> {
        // The predicate excludes the LOADING_LOCATION sentinel by value equality.
        return t_2(screenStateSubject) { it != LOADING_LOCATION }
    }

    override fun observeStores(): l_2<StoreAreaBusinessModel> {
        return storeDataManager.observeStoreAreas()
    }

    override fun observeLoading(): b0_2<Boolean> {
        return b0_2(loadingSubject)
    }

    override fun observeAddToStoreBasketError(): b0_2<ErrorInfo> {
        return b0_2(addToStoreBasketErrorSubject)
    }

    override fun observeFilterState(): l_2<*> {
        return searchDataManager.observeFilterApplied()
    }

    override fun resetFilters() {
        storeDataManager.refreshStoreAreas().m(subscribeOnScheduler).f { throwable ->
            hideLoading()
            // Every failure here is reported as OFFLINE, whatever the throwable. The retry calls
            // resetFilters again.
            handleFailure(
                ErrorInfo(throwable, ErrorInfo.ConnectionState.OFFLINE, { resetFilters() }, ErrorInfo.RecoveryAction.RETRY)
            )
        }.e { hideLoading() }.also {
            executeCallWithResolution(ls.j_2(it), ErrorInfo.RecoveryAction.RETRY) {
                resetFilters()
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        // The sentinel goes out first on every call, whichever branch follows.
        screenStateSubject.g(LOADING_LOCATION)
        // When not loading, no location is requested; EMPTY_LOCATION follows the sentinel.
        if (!loading) {
            screenStateSubject.g(EMPTY_LOCATION)
            return
        }
        val currentLocation = g0_2(locationDataManager.locations(), `is`.a_2.f_2())
        // Falls back to EMPTY_LOCATION when no location arrives within five seconds.
        val timeout = g0_2(l_2.x(5L, TimeUnit.SECONDS, at.a_2.b)) { EMPTY_LOCATION }
        val sources = arrayOf<o_2<Pair<Double?, Double?>>>(currentLocation, timeout)
        // A location failure is logged with this message. The fallback lambda supplies
        // EMPTY_LOCATION.
        val location = k0_2(
            m_2(
                ps.b_2(sources),
                `is`.a_2.d,
                { e: Throwable -> wx.a_2.a.h("get current location failed", e) },
                `is`.a_2.c
            )
        ) { l_2.o(EMPTY_LOCATION) }.v(subscribeOnScheduler)
        location.i(
            onError = { wx.a_2.a.j(it) },
            onNext = { screenStateSubject.g(it) }
        ).b(disposables)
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
        searchDataManager.fetchProductsByCategory(
            keyword ?: "",
            categoryCode,
            brandCode,
            sectionCode,
            if (featureFlagsConfiguration.isKilometersEnabled()) ProductApi.DistanceUnit.KILOMETERS else ProductApi.DistanceUnit.MILES,
            storeSize?.rawValue?.toString(),
            storeLocation,
            inStockOnly,
            limit
        ).m(subscribeOnScheduler)
            .g({ loadingSubject.g(true) }, `is`.a_2.d, `is`.a_2.c, `is`.a_2.c)
            .f { throwable ->
                loadingSubject.g(false)
                // loadingSubject is set to false here and in the next handler, so it is reset on
                // either path.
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
                                storeLocation
                            )
                        },
                        ErrorInfo.RecoveryAction.RETRY
                    )
                )
            }.e { loadingSubject.g(false) }
            .also {
                executeCallWithResolution(ls.j_2(it), ErrorInfo.RecoveryAction.RETRY) {
                    searchStores(
                        key,
                        areaCode,
                        keyword,
                        categoryCode,
                        sectionCode,
                        brandCode,
                        storeSize,
                        storeLocation
                    )
                }
            }
    }

    companion object {
        /**
         * Sentinel pushed at the start of setLoading; observeScreenState's predicate is false only
         * for this pair.
         */
        private val LOADING_LOCATION = Pair<Double?, Double?>(-1.0, -1.0)
        /**
         * Means no location is known. It is pushed when loading is false, on the five-second
         * timeout, and from the fallback.
         */
        private val EMPTY_LOCATION = Pair<Double?, Double?>(null, null)
    }

    /**
     * The cause is passed on to Exception. failureType is taken by the constructor but not kept as
     * a property.
     */
    class StoreFetchException(rootCause: Throwable, failureType: ErrorInfo.ConnectionState) : Exception(rootCause)

}
