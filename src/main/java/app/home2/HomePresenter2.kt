/*
 * Backs the home screen as a BaseViewModel that implements HomeView, turning the data managers'
 * RxJava streams into what the screen observes and starting one-off writes and fetches. home() is
 * the central stream: it combines the CMS home store, the gender from observePreferredGender() and
 * the taxonomy from getCategories() into one HomeBusinessModel. One-off calls either swallow
 * errors with onErrorComplete and add their subscription to disposables, or go through launchCall
 * and launchDeferredCall so BaseViewModel handles loading and failures. Two subjects are shared
 * state: isMigratedSubject, filled once by home(), and shouldShowForceNotificationSettings, fed by
 * applyConsentInstruction() and onSyncComplete().
 */
package app.home2

import app.filter.section.ProductListTarget as CategoryCacheEntity
import app.filter.section.KeywordSuggestionModel as CategoryResponse
import app.filter.section.HistoryType
import app.filter.section.OrderHistory
import app.filter.section.TaxonomyBusinessModel as ProductListTarget
import app.filter.section.QueryHistoryItem as QueryHistoryEntity
import app.cms.home.HomeDataSource
import app.member.MemberBannerBusinessModel as CmsHomeResponse
import app.member.TickerBusinessModel as CmsResponse
import cms.CmsBlock as CmsCacheEntity
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.preferences.entity.VideoSetting
import com.quamenix.data.setting.entity.DeviceConsentSettings
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.screen.home.ReloadHomeAction
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.account.presenter.Taxonomy
import app.config.DefaultBrandJpConfig as AppConfig
import app.config.FeatureFlagsConfiguration
import app.config.NetworkStatusMonitor
import app.config.UsConfig
import app.cookie.CookieWriter
import app.account.AuthStateSource
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.catalogue.content.CategoryData
import app.catalogue.content.CmsBusinessModelMap
import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.HomeItem
import app.catalogue.content.NewCategoryData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import mapping.MappingDataManager
import app.oblanex.MappingEntry
import app.message.MessageApi
import message.MessageBusinessModel
import notification.NotificationSettingsDataManager
import notifications.NotificationSettingsBusinessModel
import app.prefs.ChatState
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.product.ProductDataManager
import app.product.StyleDataSource
import app.product3.ProductMaterialBusinessModel as ProductApiResponse
import app.store.product.StoreListProductBusinessModel as ProductCacheEntity
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel as ProductDetailBusinessModel
import app.product.model.NextProductBusinessModel as ProductFlagBusinessModel
import app.product.model.PdpBannerBusinessModel as ProductListBusinessModel
import app.product.model.CollectionProductBusinessModel as ProductRecommendationBusinessModel
import app.product.model.ProductStyleBookBusinessModel as StyleBusinessModel
import app.product.model.ProductStyleHintBusinessModel as StyleListBusinessModel
import app.product.model.HomeStylingListBusinessModel as StyleResponse
import app.history.SearchHistoryRepository
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig as RemoteConfig
import app.product2.ProductApi as ApiSearch
import app.storesearch.SearchRecommendedStoresBusinessModel as SearchFilterResponse
import app.storesearch.StoreBusinessModel as SearchResponse
import app.store3.StoreListBusinessModel as SearchCacheEntity
import app.filter.model.ProductListBusinessModel as SearchResult
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import app.home2.ConsentSyncFunction as ConsentUpdater
import app.home2.ErrorLogger as MessageErrorHandler
import app.home2.PreferenceIdUpdater as UnreadMessageChecker
import app.home2.ThrowableToResultMapper as CategoriesErrorFallback
import app.home2.NullableCallbackInvoker as ReloadHomeCallback
import app.catalogue.content.ProductIdWithPriceGroup

/**
 * The member functions use subscribeOnScheduler and observeOnScheduler as inherited members,
 * because plain constructor parameters are not visible inside member functions.
 */
class HomePresenter2(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    val searchDataManager: ApiSearch<SearchResult, SearchResponse, SearchFilterResponse, SearchCacheEntity>,
    val productDataManager: ProductDataManager<ProductBusinessModel, ProductApiResponse, ProductCacheEntity,
            ProductListTarget, CategoryResponse, CategoryCacheEntity, ProductDetailBusinessModel, SearchResult,
            ProductListBusinessModel, ProductFlagBusinessModel, ProductRecommendationBusinessModel>,
    val queryHistoryDataManager: SearchHistoryRepository<QueryHistoryEntity>,
    val cmsDataManager: HomeDataSource<CmsBusinessModelMap, CmsResponse, CmsCacheEntity, CmsHomeResponse>,
    val favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    val mappingDataManager: MappingDataManager<MappingEntry>,
    val commonPreferencesDataManager: ReactivePreferences,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    val accountPreferencesDataManager: RemoteDataSource,
    val devicesDataManager: AuthStateSource,
    val productStylesDataManager: StyleDataSource<StyleBusinessModel, StyleListBusinessModel, StyleResponse>,
    val accountPreferences: UserSettings,
    val cookieDataManager: CookieWriter,
    val remoteConfigDataManager: RemoteConfigSource<RemoteConfig>,
    val messageDataManager: MessageApi<MessageBusinessModel>,
    val notificationSettingDataManager: NotificationSettingsDataManager<NotificationSettingsBusinessModel, DeviceConsentSettings>,
    val regionPreferences: SessionStore
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), HomeView {

    // Holds the gender that home() migrated to; hasValue() is the once-only guard, so after the
    // first onNext no further migration is tried for this presenter's lifetime, and late
    // subscribers of getMigratedGender() still get the value replayed.
    val isMigratedSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    // A PublishSubject, so only subscribers present at the moment of emission see a value: true
    // comes from onSyncComplete(), false from applyConsentInstruction() when the forced settings
    // were already shown.
    val shouldShowForceNotificationSettings = PublishSubject.create<Boolean>()

    /** The notification settings under the name the consent sync (ConsentUpdater) uses. */
    val consentRepository get() = notificationSettingDataManager

    // When shouldTriggerConsent() is false it completes without any fetch; otherwise the fetched
    // settings go to NotificationSettingsConsumer, then ConsentUpdater runs with this presenter
    // and the config, and a fetch or update error is passed on to the caller.
    private fun triggerConsent(remoteConfig: RemoteConfig): Completable {
        return if (commonPreferencesDataManager.shouldTriggerConsent()) {
            notificationSettingDataManager.fetchSettings()
                .doOnSuccess(NotificationSettingsConsumer)
                .flatMapCompletable(ConsentUpdater(this, remoteConfig))
        } else {
            Completable.complete()
        }
    }

    // Refetches the products with fetchProducts(true), building the call only when
    // launchDeferredCall runs it and reporting a failure with a retry; getAppVersions() lands here
    // too.
    override fun showErrorDialog() {
        launchDeferredCall({
            productDataManager.fetchProducts(true)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
        }, true)
    }

    // True once the stored timeout lies before the current time in milliseconds; a timeout set by
    // postponeTimeoutToTomorrow() at 02:00 reads true when checked at 03:00 that day.
    override fun hasTimeoutPassed(): Single<Boolean> {
        return commonPreferencesDataManager.observeTimeout()
            .map { it < Date().time }
    }

    override fun getChatState(): ChatState {
        return commonPreferencesDataManager.getChatState()
    }

    override fun fetchHomeRecommendations(schemes: String?, includeGender1: Boolean, includeGender3: Boolean) {
        // Takes only the first tab list and the first gender, and GenderTextSelector picks the tab
        // at that gender index; a negative or too large index throws, which reaches doOnError
        // below.
        val getPreferredGenderText = Single.zip(
            cmsDataManager.homeTabs.firstOrError(),
            observePreferredGender().firstOrError(),
            BiFunction(GenderTextSelector)
        )
        // comma separated list of recommendation schemes
        val stringBuilder = StringBuilder()
        // A null schemes adds nothing, and the isNotEmpty checks keep a leading comma out: null
        // plus both flags gives "gender1_rr,gender3_rr", while "a" plus only includeGender3 gives
        // "a,gender3_rr".
        if (schemes != null) {
            stringBuilder.append(schemes)
        }
        if (includeGender1) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(",")
            }
            stringBuilder.append("gender1_rr")
        }
        if (includeGender3) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(",")
            }
            stringBuilder.append("gender3_rr")
        }
        // Login hash, sub and gender text are resolved together, then the list is fetched for
        // "APPHOME"; loading shows on subscribe and hides in doFinally, and an error is logged and
        // reported through handleFailure before onErrorComplete ends the chain quietly.
        Singles.zip(
            devicesDataManager.getLoginHash(),
            accountPreferencesDataManager.getSub(),
            getPreferredGenderText
        )
            .flatMapCompletable { (loginHash, sub, genderText) ->
                productDataManager.fetchRecommendationProductList(
                    stringBuilder.toString(), "APPHOME", loginHash, sub, null, null, genderText, null, null
                )
            }
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .doOnSubscribe { showLoading() }
            .doOnError {
                Timber.e("error: " + it.message, it)
                handleFailure(ErrorInfo(it))
            }
            .doFinally { hideLoading() }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    // Reads the search results stored under "product_collection_key", the key
    // fetchCollectionProducts() writes; startWithItem gives combineLatest an empty favourites
    // model so results can show before favourites load, and distinctUntilChanged drops repeated
    // models before FavouriteMarkingMapper merges the three values.
    override fun getCollectionProducts() =
        Observables.combineLatest(
            searchDataManager.observeSearchResult("product_collection_key"),
            favoriteDataManager.getFavoriteProductIds(),
            favoriteDataManager.getProducts()
                .startWithItem(FavoriteProductsBusinessModel(0, 0, emptyList()))
                .distinctUntilChanged()
                .map { it.filterNamedProducts() }
        ).map(FavouriteMarkingMapper())

    // Errors are dropped, so a failed save is neither reported nor retried.
    override fun putProductPreference(value: Int) {
        productDataManager.saveGender(value)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    // hide() hands callers the stream without its underlying subject type, so they cannot push
    // values into it.
    override fun getHomeStyles() =
        productStylesDataManager.getStylesForHome().hide()

    override fun getVideoSettings(): Observable<VideoSetting> {
        return commonPreferencesDataManager.observeVideoSetting()
    }

    // Targets the next calendar day at 02:00:00 local time, whatever the current hour: called at
    // 23:30 or at 00:10 it moves a full date forward; milliseconds are not reset and keep the
    // current value.
    override fun postponeTimeoutToTomorrow() {
        // tomorrow at 02:00:00
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 2)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        launchCall(commonPreferencesDataManager.saveTimeout(calendar.timeInMillis))
    }

    override fun saveExpireTime() {
        launchCall(commonPreferencesDataManager.saveExpireTime(System.currentTimeMillis()))
    }

    // The class, category and gender taxonomies fill the three id and name pairs in that order; a
    // missing taxonomy passes nulls, the two text fields are empty, and the region comes from
    // regionPreferences; write errors are dropped.
    override fun saveCategoryHistory(history: OrderHistory) {
        val largeCategory = history.classTaxonomy
        val mediumCategory = history.categoryTaxonomy
        val smallCategory = history.genderTaxonomy
        queryHistoryDataManager.insertSearch(
            HistoryType.CATEGORY.value,
            "",
            "",
            largeCategory?.id,
            largeCategory?.name,
            mediumCategory?.id,
            mediumCategory?.name,
            smallCategory?.id,
            smallCategory?.name,
            history.depth,
            smallCategory?.key,
            largeCategory?.key,
            regionPreferences.get()
        )
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    override fun fetchRemoteConfig(): Single<RemoteConfig> {
        return remoteConfigDataManager.fetchRemoteConfig()
    }

    // Emits nothing until count, last read id and latest message have each emitted, then
    // re-evaluates with UnreadMessageChecker whenever any of the three changes.
    override fun observeUnreadMessage() =
        Observables.combineLatest(
            commonPreferencesDataManager.observeUnreadMessageCount(),
            commonPreferencesDataManager.observeLastReadMessageId(),
            messageDataManager.observeLatestMessage()
        ).map(UnreadMessageChecker(this))

    override fun getHomeTabs(): Observable<List<String>> {
        return cmsDataManager.homeTabs
    }

    // Reads the shown flag and the shown time once each and lets TwoWeekShowChecker decide from
    // the pair.
    override fun shouldShowSnackbar() =
        Singles.zip(
            commonPreferencesDataManager.getSnackbarShown(),
            commonPreferencesDataManager.getSnackbarShownTime()
        ).map(TwoWeekShowChecker)

    override fun getFilteredItemsWithFlag(): Observable<Pair<List<String>, Boolean>> {
        return cmsDataManager.getCategoryScheduler()
    }

    // Compares the remote instruction with the remote app value and the stored last version; with
    // instruction "Y", app "X" and last "X", all are non-empty and "Y" differs from both, so
    // triggerConsent() runs without storing "Y".
    override fun applyConsentInstruction() {
        fetchRemoteConfig()
            .flatMapCompletable { remoteConfig ->
                val lastOverwriteConsentVersion = commonPreferencesDataManager.getLastOverwriteConsentVersion()
                Timber.tag("KR-7.33.8").d("last OverwriteConsentApp Version \"$lastOverwriteConsentVersion\"")
                Timber.tag("KR-7.33.8")
                    .d("remote: overwriteConsentInstruction \"${remoteConfig.overwriteFixConsentInstruction}\"")
                val app = remoteConfig.overwriteFixConsentApp
                Timber.tag("KR-7.33.8").d("remote: overwriteConsentApp \"$app\"")
                val instruction = remoteConfig.overwriteFixConsentInstruction
                // a new instruction that differs from both the app value and the last applied one
                if (instruction.isNotNullOrEmpty() && app.isNotNullOrEmpty() &&
                    lastOverwriteConsentVersion.isNotNullOrEmpty() &&
                    instruction != app && instruction != lastOverwriteConsentVersion
                ) {
                    triggerConsent(remoteConfig)
                } else {
                    // Any other case first stores the instruction as the last version, null
                    // included, so a later run compares against it.
                    commonPreferencesDataManager.setLastOverwriteConsentVersion(instruction)
                    // Once the forced settings were shown, listeners get false and no consent
                    // fetch happens; otherwise the consent fetch runs as in the first branch.
                    if (commonPreferencesDataManager.hasShownForceNotificationSettings()) {
                        shouldShowForceNotificationSettings.onNext(false)
                        Completable.complete()
                    } else {
                        triggerConsent(remoteConfig)
                    }
                }
            }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    override fun subscribeMessageEvents() {
        val configuration = featureFlagsConfiguration
        // Only these two configurations subscribe; every other configuration gets no message
        // events, and each call adds a further subscription to disposables.
        if (configuration is AppConfig || configuration is UsConfig) {
            messageDataManager.getMessageEvents()
                .subscribeBy(onError = MessageErrorHandler, onNext = MessageReceivedHandler(this))
                .addTo(disposables)
        }
    }

    override fun updateMappingData() {
        launchDeferredCall({
            mappingDataManager.updateItems()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
        }, true)
    }

    // A failure is shown with the RETRY resolution, and ReloadHomeCallback wraps action, which may
    // be null, as the retry.
    override fun loadCategoryTabs(action: ReloadHomeAction?) {
        launchCall(
            cmsDataManager.loadCategoryTabs(),
            ErrorInfo.ResolutionType.RETRY,
            ReloadHomeCallback(action)
        )
    }

    // Emits only once both sources have emitted; PreferNonNegative prefers the stored gender
    // unless it is negative: stored -1 with position 2 gives 2, stored 0 with position 2 gives 0.
    override fun observePreferredGender(): Observable<Int> =
        Observables.combineLatest(
            commonPreferencesDataManager.observePreferredGender(),
            productDataManager.observeHomeGenderPosition()
        ).flatMap { PreferNonNegative(it) }

    override fun getAccountId(): String {
        // Callers get an empty string, not null, when no account id is stored.
        return accountPreferences.getAccountId() ?: ""
    }

    override fun fetchAllFavorites() {
        // Passes false as showResolution, so a failure is not offered with a retry.
        launchDeferredCall({
            favoriteDataManager.fetchAllFavorites()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
        }, false)
    }

    // Only false loading values pass NotPredicate, so each time loading finishes the taxonomy tree
    // is read again; flatMap lets overlapping reads all emit.
    override fun getCategories(): Observable<ProductListTarget> =
        productDataManager
            .observeLoading()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .filter(NotPredicate)
            .flatMap {
                productDataManager.observeTaxonomyTree()
                    .toObservable()
                    .onErrorReturn(CategoriesErrorFallback)
            }

    override fun setCookie(url: String, value: String): Completable =
        cookieDataManager.setCookie(url, value)

    // Looks at the first home store value only; true when its layouts hold no item for any gender.
    override fun isHomeEmpty(): Single<Boolean> =
        cmsDataManager.getHomeStore().firstOrError().map { (_, layouts) -> layouts.items.isEmpty() }

    override fun home(): Observable<HomeBusinessModel> {
        // Recomputes the whole model whenever the home store, the gender or the taxonomy emits,
        // and emits nothing until all three have emitted.
        return Observables.combineLatest(
            cmsDataManager.getHomeStore(),
            observePreferredGender(),
            getCategories()
        ) { cms, preferredGender, categories ->
            val genderPref = categories.categories[Taxonomy.GENDER]?.map { it.id to it.name } ?: emptyList()
            val ecGendersList = cms.first
            var newPreferredHomeGender = preferredGender

            // genders changed on the server: migrate the preferred gender once
            if (genderPref.isNotEmpty() && genderPref.size != ecGendersList.size && !isMigratedSubject.hasValue()) {
                val genderSync = productDataManager.resolveHomeGender(genderPref, ecGendersList)
                if (genderSync.first) {
                    newPreferredHomeGender = genderSync.second
                    isMigratedSubject.onNext(newPreferredHomeGender)
                }
            }

            val layouts = cms.second
            // No layouts gives an empty model; a single layout keyed -1 serves every gender;
            // otherwise the layout of the chosen gender is used.
            val homeItems = if (layouts.items.isEmpty()) {
                HomeBusinessModel(emptyList())
            } else if (layouts.items.size == 1 && layouts.items.containsKey(-1)) {
                layouts.getItem(-1)
            } else {
                layouts.getItem(newPreferredHomeGender)
            }

            // Works on a mutable copy so items can be replaced by index while the source model
            // stays untouched.
            val homeList = homeItems.items.toMutableList()
            homeList.forEachIndexed { index, homeItem ->
                val content = homeItem.content
                if (content is CategoryData) {
                    // A category item takes the live taxonomy only when it has categories; with
                    // none, the CMS item is kept unchanged.
                    if (categories.categories.isNotEmpty()) {
                        homeList[index] = HomeItem(CategoryData(categories, 2), homeItem.marginTop, homeItem.marginBottom)
                    }
                } else if (content is NewCategoryData) {
                    // A new category item is rebuilt from its accordion lists only when they are
                    // not null, keeping its margins.
                    content.categoryItems?.let {
                        homeList[index] = HomeItem(NewCategoryData(it), homeItem.marginTop, homeItem.marginBottom)
                    }
                }
            }
            // Runs on every emission that yields a non-empty list, not only the first.
            if (homeList.size > 0) {
                featureFlagsConfiguration.onSessionReset()
            }
            HomeBusinessModel(homeList)
        }
    }

    override fun putPreferredGender(gender: Int) {
        // Writes both sources that observePreferredGender() combines, each with its own
        // subscription, so one failing write does not stop the other.
        commonPreferencesDataManager.putPreferredGender(gender)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
        productDataManager.savePreferredHomeGenderPosition(gender)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    // Reads the gender kept by productDataManager, not the stored preferred gender that
    // putPreferredGender() also writes.
    override fun getPreferredGender(): Single<Int> =
        productDataManager.observeGender()

    override fun getMigratedGender(): Observable<Int> =
        isMigratedSubject.hide()

    override fun clearCache(): Completable =
        cmsDataManager.clearCache()

    /**
     * Runs after a successful consent sync (ConsentUpdater): the consent no longer has to be carried
     * over, and listeners are told to show the forced notification settings.
     */
    fun onSyncComplete(remoteConfig: RemoteConfig): Completable = Completable.fromAction {
        Timber.tag("KR-7.33.8").d("consent synced for \"${remoteConfig.overwriteFixConsentInstruction}\"")
        // The flag is cleared before listeners receive true.
        commonPreferencesDataManager.setNotificationsEnabled(false)
        shouldShowForceNotificationSettings.onNext(true)
    }

    // A failed fetch completes instead of erroring, so callers never see the error.
    override fun fetchMessage(): Completable =
        messageDataManager.fetchMessage(true)
            .onErrorComplete()

    override fun updateBehaviorList() {
        // Copies the behaviour list from the feature flags into the CMS tab order synchronously on
        // the calling thread.
        val behaviorList = featureFlagsConfiguration.getBehaviorList()
        cmsDataManager.saveTabOrder(behaviorList)
    }

    override fun fetchCollectionProducts(productIds: ArrayList<ProductIdWithPriceGroup>, count: Int?) {
        // An empty list returns before any request, leaving the stored collection results as they
        // were.
        if (productIds.isEmpty()) return
        // Both strings keep the list order, so key and value stay paired by position: two items
        // give "k1,k2" and "v1,v2".
        val commaSeparatedStrings = productIds.joinToString(",", transform = ItemKeyExtractor())
        val commaSeparatedStrings2 = productIds.joinToString(",", transform = ItemValueExtractor())

        // The results are stored under "product_collection_key", which getCollectionProducts()
        // observes; errors are dropped.
        searchDataManager.searchProductsWithDefaults(
            catalogueId = "product_collection_key",
            sort = null,
            favouriteCount = count,
            productId = commaSeparatedStrings,
            productCode = commaSeparatedStrings2
        ).subscribeOn(subscribeOnScheduler)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    override fun fetchStyles(
        styleId: String?,
        isMale: Boolean,
        fetchSize: Int,
        excludeStyleId: String?,
        excludePrice: String?,
        order: String,
        dataType: CmsDataType
    ) {
        // onErrorComplete runs before launchCall, so BaseViewModel never sees a failure from this
        // fetch.
        launchCall(
            productStylesDataManager.fetchStyles(styleId, isMale, fetchSize, excludeStyleId, excludePrice, order, dataType)
                .onErrorComplete()
        )
    }

    override fun setChatState(value: ChatState) {
        commonPreferencesDataManager.setChatState(value)
    }

    override fun getForceNotificationSettingsEvents(): Observable<Boolean> =
        shouldShowForceNotificationSettings.hide()

    override fun saveFlag(flag: Boolean) {
        launchCall(commonPreferencesDataManager.saveFlag(flag))
    }

    // The start-up names that HomeActivity, HomeNavViewModel and HomeViewModel call.

    override fun scrollEvents(): Observable<Boolean> = getForceNotificationSettingsEvents()

    // Each call subscribes to the message events again.
    override fun activityCreatedFromRecreation() = subscribeMessageEvents()

    override fun activityCreatedFromPush() = applyConsentInstruction()

    override fun getAppVersions() = showErrorDialog()

    override fun hasUnreadMessage(): Observable<Boolean> = observeUnreadMessage()

    override fun fetchLatestMessages(): Completable = fetchMessage()

    override fun setCmsConfig(config: ChatState) = setChatState(config)

    override fun getItemCount(): Observable<Int> = observePreferredGender()

    /** Loads the home pages of the gender tabs (cmsDataManager.loadCategoryTabs), as loadCategoryTabs(action) does, with action as the retry. */
    override fun registerReloadAction(action: () -> Unit) =
        launchCall(cmsDataManager.loadCategoryTabs(), ErrorInfo.ResolutionType.RETRY, action)

    /** Runs call with the loading state and error reporting of BaseViewModel, offering action as the retry. */
    fun launchCall(call: Completable, resolution: ErrorInfo.ResolutionType = ErrorInfo.ResolutionType.UNDEFINED,
                   action: (() -> Unit)? = null) = executeCallWithResolution(call, resolution, action)

    /** Builds the call when it runs; a failure is reported (with a retry) only when showResolution is set. */
    fun launchDeferredCall(call: () -> Completable, showResolution: Boolean) = parallel(call, showResolution)
}

/** The accordion lists of the new category item, under the name home() reads; null when the CMS gave none. */
private val NewCategoryData.categoryItems
    get() = accordionData
