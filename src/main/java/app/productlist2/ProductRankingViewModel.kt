package app.productlist2

import analytics.BelnolixSink as BelnolixDataCollectionManager
import analytics.FirebaseAnalyticsManager
import app.store.ConsentView as StoreSelectionUseCase
import app.favorites.FavoriteListActions as FavoriteListUseCase
import io.reactivex.rxjava3.core.Scheduler
import app.config.FeatureFlagsConfiguration
import timber.log.Timber
import app.account.presenter.NetworkState
import app.filter.model.ProductListItemData
import app.filter.section.ProductListTarget
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.adapter.IdleState
import paging.adapter.PagingStatus
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ProductRankingViewModel(
    val productRankingListUseCase: SearchRepository2,
    storeSelectionUseCase: StoreSelectionUseCase,
    favoriteListUseCase: FavoriteListUseCase,
    filterManager: FilterStore,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    belnolixDataCollectionManager: BelnolixDataCollectionManager,
    featureFlagsConfiguration: FeatureFlagsConfiguration,
    observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
    computationScheduler: Scheduler
) : ProductListBaseViewModel(
    productRankingListUseCase,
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
     * Must be set before loadInitialData or applyLoadState runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gender : String
    var filterCode : String? = null

    /** The loaded list: the filter group, the recommendations and the products (combinedFilterSubject). */
    val productData: Observable<Triple<ProductListTarget, List<CategoryBannerItem>, ProductListItemData>>
        get() = combinedFilterSubject

    /** The list's paging status: IdleState (the loading view) while the first page loads. */
    val pagingStatusSignal: PublishSubject<PagingStatus> = PublishSubject.create()

    /** The favorite button of a product: its product id and variant, for the favorite menu. */
    val showTorraNoActionMenu: PublishSubject<Pair<String, String>> get() = productIdEvents

    /** The product taps, with their position in the list. */
    val openProductDetail: PublishSubject<Pair<Int, ProductItem2>> get() = itemPositionEvents

    /** The subscriptions of the favorite menu that is open; cleared before another opens. */
    val favoriteMenuDisposables = CompositeDisposable()

    /** The errors of the loads (error). */
    fun error2(): Observable<NetworkState> = error()

    /** Runs the failed loads again (retryFailing). */
    fun retry2() = retryFailing()

    override fun loadInitialData() {
        // The initial fetch falls back to productName when filterCode is null. applyLoadState
        // passes filterCode as it is, even when null.
        val productCode = filterCode ?: getProductName()
        pagingStatusSignal.onNext(IdleState())
        productRankingListUseCase
            .fetchProductsByGender(gender, productCode)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(ProductRankingErrorLogger) {
                bindModel(it)
            }.addTo(disposables11)
    }

    private object ProductRankingErrorLogger : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            Timber.e("This should never happen!! error: ${error.message}", error)
        }
    }

    /**
     * The base setup runs before the load starts.
     */
    override fun startDelayedLoad() {
        super.startDelayedLoad()
        loadProducts(false, false)
    }

    override fun applyLoadState(refresh: Boolean, force : Boolean) {
        productRankingListUseCase.fetchProducts(gender, filterCode)
    }
}
