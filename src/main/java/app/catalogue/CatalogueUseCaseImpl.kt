/*
 * Implements CatalogueUseCase by delegating to the injected data managers, with schedulers and the
 * network monitor passed on to BaseViewModel. observeProducts joins three streams with
 * combineLatest: frequently bought products for an id, the all-favorites model, and the favorite
 * product list reduced by FilteredProductsSelector. Each resulting Triple is mapped through
 * FavoriteFlagUpdater, so favorite flags are recomputed whenever any source emits. refresh runs
 * the common preferences manager's clearOldDeviceHash call, and observeBooleanFlag forwards its
 * remote stream.
 */
package app.catalogue

import app.account.presenter.BaseViewModel
import app.basket.ErrorStateUpdater
import app.config.NetworkStatusMonitor
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.prefs.RemoteDataSource
import app.prefs.ReactivePreferences
import app.product.ProductDataManager
import app.product3.ProductMaterialBusinessModel
import app.product.model.BasketOrderDetailBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.store.product.StoreListProductBusinessModel
import analytics.AnalyticsTracker
import app.rx.FunctionAdapter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.PublishSubject

class CatalogueUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    val basketDataManager: ErrorStateUpdater<BasketOrderDetailBusinessModel>,
    val accountPreferencesDataManager: RemoteDataSource,
    val commonPreferencesDataManager: ReactivePreferences,
    val appsFlyerManager: AnalyticsTracker,
    val productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>)
    : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), CatalogueUseCase {

    init {
        // The subject is created but not kept.
        PublishSubject.create<Any>()
    }

    override fun refresh() {
        commonPreferencesDataManager.clearOldDeviceHash().execute()
    }

    /**
     * combineLatest emits nothing until each of the three sources has emitted at least once. After
     * that, it emits a Triple with the latest value of each on every new emission.
     */
    override fun observeProducts(productId: String): ObservableMap<*, *> {
        val products = productDataManager.getFrequentlyBoughtProducts(productId)
        val favorites = favoritesDataManager.observeFavoriteAll()
        val defaultValue = FavoriteProductsBusinessModel(0, 0, emptyList())
        // An error from getFavoriteProducts is replaced by an empty model with zero counts and no
        // items. The combined stream then keeps receiving the empty list for the third element
        // instead of failing from this source.
        val allFavorites = favoritesDataManager.getFavoriteProducts().onErrorReturnItem(defaultValue)
        val storeProductMapper =  FunctionAdapter(FilteredProductsSelector, 28)
        return ObservableMap(Observables.combineLatest(products, favorites, ObservableMap(allFavorites, storeProductMapper)), FunctionAdapter(FavoriteFlagUpdater, 29))
    }

    /**
     * The return type is inferred from observeRemote, which must be an Observable<Boolean> to
     * satisfy the interface.
     */
    override fun observeBooleanFlag() = commonPreferencesDataManager.observeRemote()
}
