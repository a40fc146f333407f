package app.productlist2

import analytics.BelnolixDataCollectionManager
import analytics.FirebaseAnalyticsManager
import app.store.StoreSelectionUseCase
import app.favorites.FavoriteListUseCase
import io.reactivex.rxjava3.core.Scheduler
import app.config.FeatureFlagsConfiguration
import timber.log.Timber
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
    val observeOnScheduler: Scheduler,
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

    override fun loadInitialData() {
        // The initial fetch falls back to productName when filterCode is null. applyLoadState
        // passes filterCode as it is, even when null.
        val productCode = filterCode ?: productName
        productRankingListUseCase
            .fetchProductsByGender(gender, productCode)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe(ProductRankingErrorLogger) {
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
        productRankingListUseCase.loadProducts(gender, filterCode)
    }
}
