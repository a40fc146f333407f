/*
 * Drives a product list from productRecommendationListUseCase on top of ProductListBaseViewModel.
 * loadInitialData subscribes to the use case's products and binds each emission. applyLoadState
 * asks the use case to fetch using the current field values. Those fields must be set before
 * either call; schemes and url are lateinit and throw if read while unset.
 */
package app.productlist2

import analytics.BelnolixSink as BelnolixDataCollectionManager
import analytics.FirebaseAnalyticsManager
import androidx.databinding.ObservableField
import app.config.FeatureFlagsConfiguration
import app.favorites.FavoriteListActions as FavoriteListUseCase
import app.store.ConsentView as StoreSelectionUseCase
import logging.Logger
import app.productlist2.ProductSearchSource as ProductRecommendationListUseCase
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ProductListViewModel2(
    val productRecommendationListUseCase: ProductRecommendationListUseCase,
    storeSelectionUseCase: StoreSelectionUseCase,
    favoriteListUseCase: FavoriteListUseCase,
    filterManager: ProductFilterManager,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    belnolixDataCollectionManager: BelnolixDataCollectionManager,
    featureFlagsConfiguration: FeatureFlagsConfiguration,
    observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
    computationScheduler: Scheduler
) : ProductListBaseViewModel(
    productRecommendationListUseCase,
    storeSelectionUseCase,
    favoriteListUseCase,
    filterManager,
    firebaseAnalyticsManager,
    belnolixDataCollectionManager,
    featureFlagsConfiguration,
    observeOnScheduler,
    computationScheduler
) {

    /**
     * Passing true as the second observeProducts argument happens only when this equals
     * product2_rr; any other value passes false.
     */
    lateinit var schemes: String
    lateinit var url: String
    var filterParams: String? = null
    var sortOrder: String? = null
    val productCodeObservable: ObservableField<String> = ObservableField()
    val loadingObservable: ObservableField<Boolean> = ObservableField()
    var categoryId: String = ""
    /**
     * Page size sent to fetchProduct; it starts at 30 and may be set to null.
     */
    var pageSize2: Int? = 30

    override fun startDelayedLoad() {
        super.startDelayedLoad()
        
        loadProducts(false, false)
    }

    override fun loadInitialData() {
        // Emissions arrive on observeOnScheduler, and errors are only logged, which ends the
        // subscription kept in disposables11. productCodeObservable is set only while it is still
        // null, so the first title wins (or "" when that title is null). scrollOffset takes
        // totalCount, or 0 when it is null.
        productRecommendationListUseCase
            .observeProducts(categoryId, schemes == "product2_rr")
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                onError = {
                    Logger.e("This should never happen!! error: ${it.message}", it)
                },
                onNext = { productViewModel ->
                    if (productCodeObservable.get() == null) productCodeObservable.set(productViewModel.title ?: "")
                    scrollOffset.set(productViewModel.totalCount ?: 0)
                    bindModel(productViewModel)
                }
            )
            .addTo(disposables11)
    }

    override fun applyLoadState(isRefresh: Boolean, isRetry: Boolean) {
        // The same fetch is issued whatever isRefresh and isRetry are.
        productRecommendationListUseCase.fetchProduct(schemes, url, filterParams, categoryId, getProductName(), sortOrder, pageSize2)
    }
}
