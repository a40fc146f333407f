package search

import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.config.FeatureFlagsConfiguration
import app.config.NetworkStatusMonitor
import app.cookie.CookieWriter
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.OrderHistory
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.filter.section.QueryHistoryItem
import app.filter.ui.ProductSearchView
import app.history.SearchHistoryRepository
import app.prefs.CommonPreferences
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.product.ProductDataManager
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product3.ProductMaterialBusinessModel
import app.store.product.StoreListProductBusinessModel
import app.store3.StoreAreaBusinessModel
import app.storedetail.StoreDetail2
import app.config.InstanceHolder
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.local.TrendingWordsResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import store.StoreDataManager

/**
 * The product-search use case: it keeps the search history (keyword and category entries, per
 * region), serves the taxonomy tree and the preferred gender tab of the search screens.
 */
class ProductSearchPresenter(
    mainScheduler: Scheduler,
    ioScheduler: Scheduler,
    networkStatusMonitor: NetworkStatusMonitor,
    val productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    private val productHistoryRepository: SearchHistoryRepository<QueryHistoryItem>,
    private val featureFlagsConfiguration: FeatureFlagsConfiguration,
    private val storeDataManager: StoreDataManager<StoreAreaBusinessModel, StoreDetail2>,
    private val accountPreferences: UserSettings,
    private val cookieWriter: CookieWriter,
    private val commonPreferences: CommonPreferences,
    private val regionPreferences: SessionStore
) : BaseViewModel(ioScheduler, mainScheduler, networkStatusMonitor), ProductSearchView {

    override fun clearSearch() = write(productHistoryRepository.clearAll())

    /**
     * Stored under the current region; repeating a keyword overwrites its earlier entry.
     */
    override fun showKeyword(keyword: String) =
        write(productHistoryRepository.saveSearchQuery(keyword, regionPreferences.get()))

    /**
     * The gender and class keys go in the two free text slots of the stored entry, and the depth
     * in its position.
     */
    override fun showHistory(history: OrderHistory) = write(
        productHistoryRepository.insertSearch(
            type = history.type.value,
            keyword = history.keyword,
            url = history.url,
            classId = history.classTaxonomy?.id,
            className = history.classTaxonomy?.name,
            categoryId = history.categoryTaxonomy?.id,
            categoryName = history.categoryTaxonomy?.name,
            genderId = history.genderTaxonomy?.id,
            genderName = history.genderTaxonomy?.name,
            position = history.depth,
            sourceScreen = history.genderTaxonomy?.key,
            sourceName = history.classTaxonomy?.key,
            region = regionPreferences.get()
        )
    )

    /**
     * Runs at app start: every stored history entry is moved to the current region at once.
     */
    override fun onBack() = productHistoryRepository.updateRegion(regionPreferences.get())

    override fun setHistoryId(id: Long) = write(productHistoryRepository.deleteSearch(id))

    override fun selectTab(position: Int) =
        write(productDataManager.savePreferredHomeGenderPosition(position))

    /**
     * Each read builds a new chain that reads the stored taxonomy tree once; a tree not stored yet
     * (or empty) is fetched from the server and stored first, as the search screen does (RemoteApi).
     */
    override val taxonomy: Observable<ProductFacets>
        get() = productDataManager.observeTaxonomyTree()
            .filter { it.categories.isNotEmpty() }
            .onErrorComplete()
            .switchIfEmpty(productDataManager.fetchTaxonomyTree().andThen(productDataManager.observeTaxonomyTree()))
            .toObservable()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    /**
     * The stored gender tab, then each tab that selectTab saves.
     */
    override val selectedId: Observable<Int>
        get() = productDataManager.getPreferredHomeGenderPosition()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    /**
     * The saved gender id, or -1 when none was saved.
     */
    override val scrollPosition: Single<Int>
        get() = productDataManager.observeGender()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    /**
     * The keyword suggestions shown before anything is typed, built from the stored taxonomy tree.
     */
    override val searchState: Single<KeywordSuggestionModel>
        get() = productDataManager.getDefaultKeywordSuggestions()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    override val loadingState: Observable<Boolean>
        get() = loadingStates()

    override val errorState: Observable<ErrorInfo>
        get() = errorStates()

    /**
     * The search histories of the current region (read when this property is read), newest first;
     * each stored change emits the list again.
     */
    override val navigator: Observable<QueryHistoryItem>
        get() = productHistoryRepository.getSearchHistories(regionPreferences.get())
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

    private val suggestionQueries: PublishSubject<String> = PublishSubject.create()

    override fun requestSuggestions(query: String) = suggestionQueries.onNext(query)

    /**
     * The latest query wins: a new query drops the answer of the one before. A failed fetch is
     * logged and gives no suggestions for that query. One fetch serves every subscriber, and a
     * subscriber that comes later (another suggestion tab) gets the latest answer at once.
     */
    private val suggestionStream: Observable<Pair<String, KeywordSuggestionModel>> by lazy {
        suggestionQueries
            .switchMapMaybe { query ->
                // The repository forwards its three numbers as the typeahead's keywordsLimit,
                // featuresLimit and categoriesLimit.
                productDataManager.getKeywordSuggestions(query, SUGGESTION_LIMIT, SUGGESTION_LIMIT, SUGGESTION_LIMIT)
                    .subscribeOn(subscribeOnScheduler)
                    .map { query to it }
                    .doOnError { Logger.error("keyword suggestions failed", it) }
                    .onErrorComplete()
            }
            .observeOn(observeOnScheduler)
            .replay(1)
            .refCount()
    }

    override fun suggestions(): Observable<Pair<String, KeywordSuggestionModel>> = suggestionStream

    private val trendingWordsFetches: PublishSubject<InstanceHolder> = PublishSubject.create()

    private val trendingWordsAnswers: BehaviorSubject<SPAResponseT<*>> = BehaviorSubject.create()

    override fun fetchTrendingWords(): Single<SPAResponseT<TrendingWordsResult>> =
        productDataManager.fetchTrendingWords()
            .doOnSubscribe { trendingWordsFetches.onNext(InstanceHolder) }
            .doOnSuccess { trendingWordsAnswers.onNext(it) }

    override fun trendingWordsVisibility(): Observable<InstanceHolder> = trendingWordsFetches

    override fun contentUpdates(): Observable<SPAResponseT<*>> = trendingWordsAnswers

    /**
     * Writes run on the subscribe scheduler; a failed write is logged and changes nothing else.
     */
    private fun write(completable: Completable) {
        completable
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(onError = { Logger.error("search history write failed", it) })
            .addTo(disposables)
    }

    companion object {
        private const val SUGGESTION_LIMIT = 10
    }
}
