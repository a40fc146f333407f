/*
 * Runs the recently viewed product list on top of ProductListBaseViewModel. The screen sets
 * schemes and url before any load, and applyLoadState hands them to updateSearchParams together
 * with the other search fields. loadInitialData subscribes to the use case's product stream. For
 * each model it fills the title and total count, then calls bindModel.
 */
package app.productlist2

import analytics.BelnolixSink as BelnolixDataCollectionManager
import analytics.FirebaseAnalyticsManager
import androidx.databinding.ObservableField
import app.store.ConsentView as StoreSelectionUseCase
import app.favorites.FavoriteListActions as FavoriteListUseCase
import io.reactivex.rxjava3.core.Scheduler
import app.config.FeatureFlagsConfiguration
import timber.log.Timber
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class RecentlyViewedViewModel(
    val recentlyViewedListUseCase: RecentlyViewedListUseCase,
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
    recentlyViewedListUseCase,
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
     * lateinit: applyLoadState reads it, and reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schemes : String

    lateinit var url : String

    var category: String? = null

    /**
     * Starts as an empty string rather than null and is passed to updateSearchParams as it stands.
     */
    var sortOrder: String? = ""

    var colorCode: String? = null

    /**
     * The page size sent with every updateSearchParams call. It is 30 unless changed, and a null
     * is passed on as is.
     */
    var pageSize3: Int? = 30

    val pageTitle = ObservableField<String>()

    override fun loadInitialData() {
        recentlyViewedListUseCase
            .getProductListStream(false)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(RecentlyViewedErrorLogger) {
                // The title is written only while pageTitle.get() is null. A null title is stored as
                // an empty string.
                if (pageTitle.get() == null) {
                    pageTitle.set(it.title ?: "")
                }
                // Stores the model's total count in scrollOffset, or 0 when the model has none.
                scrollOffset.set(it.totalCount ?: 0)
                bindModel(it)
            }
            .addTo(disposables11)
    }

    /**
     * Only logs the error. Under RxJava rules an error ends the subscription, so no later models
     * are bound.
     */
    private object RecentlyViewedErrorLogger : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            Timber.e("This should never happen!! error: ${error.message}", error)
        }
    }

    override fun startDelayedLoad() {
        super.startDelayedLoad()
        loadProducts(false, false)
    }

    /**
     * refresh and force are ignored. The product code comes from the base class's
     * getProductName().
     */
    override fun applyLoadState(refresh: Boolean, force : Boolean) {
        recentlyViewedListUseCase.updateSearchParams(
            schemes, url, category, sortOrder,
            getProductName(), colorCode, pageSize3
        )
    }
}
