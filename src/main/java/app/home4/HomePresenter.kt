/*
 * Implements the home contract as a view model that wires CMS, coupon, device and preference
 * sources to the screen. Refresh calls start loads on the given schedulers, turn their errors into
 * completion, and add their subscriptions to the shared disposables, while results are read from
 * the separate streams the data source exposes. Menu and icon lists are worked out from the
 * configuration type and its feature flags on each call. Member ids reach observers only after
 * fetchMemberId succeeds, through a subject that does not replay.
 */
package app.home4

import app.account.AuthStateSource
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.catalogue.content.CmsBusinessModelMap
import app.cms.home.HomeDataSource
import app.config.AppStateBase
import app.config.AppUtils
import app.config.CountryCode
import app.config.NetworkStatusMonitor
import app.config.RegionConfig
import app.config.StoreConfig
import app.config.Variant
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import cms.CmsBlock
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import coupon.unread.CouponUnreadsSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class HomePresenter(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    private val devicesDataManager: AuthStateSource,
    private val couponDataManager:  CouponUnreadsSource<Int>,
    private val cmsDataManager: HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>,
    internal val commonPreferencesDataManager: ReactivePreferences,
    private val accountPreferencesDataManager: RemoteDataSource,
    private val featureFlagsConfiguration: AppStateBase
) : BaseViewModel(subscribeOnScheduler,
    observeOnScheduler, networkStateObserver), HomeContract {

    /**
     * This subject has no replay, so only subscribers present when fetchMemberId succeeds receive
     * the id.
     */
    private val memberIdSubject = PublishSubject.create<String>()


    /**
     * The load's result is not used here because getTicker delivers it; failures complete
     * silently, and the subscription is disposed with the view model.
     */
    override fun refreshTicker() {
        cmsDataManager.loadTicker()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }
    override fun getTicker(): Observable<TickerBusinessModel> {
        // Errors end the stream as a normal completion, so subscribers never get onError.
        return cmsDataManager.observeTicker().onErrorComplete()
    }

    override fun getCouponCount(): Observable<Int> {
        return couponDataManager.observeUnreads()
    }

    override fun refreshMembershipBanners() {
        // The banner type is "v2" when that flag is on; otherwise null is passed.
        val type = if (featureFlagsConfiguration.isV2Enabled()) "v2" else null
        cmsDataManager.loadMembershipBanners(type)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Store icons win when requested, then the StoreConfig flavour, else the default list; for
     * example, useStoreIcons true gives the store list even for a StoreConfig.
     */
    override fun getIconList(useStoreIcons: Boolean): List<HomeMenuItem> {
        val isGlobalStoreFlavor = featureFlagsConfiguration is StoreConfig
        return when {
            useStoreIcons -> HomeMenuItem.UQStoreIconList
            isGlobalStoreFlavor -> HomeMenuItem.PLSTIconList
            else -> HomeMenuItem.UQIconList
        }
    }
    override fun observeTickerMessage(): Observable<String> {
        return cmsDataManager.observeSavedTicker()
    }

    /**
     * The value comes from the migration tooltip's closed time held in common preferences.
     */
    override fun observeBadgeCount(): Single<Long> {
        return commonPreferencesDataManager.observeMigrationTooltipClosedTime()
    }

    /**
     * Fixed order: buy-again comes before recently viewed.
     */
    override fun getHomeSections(): List<GalleryAdapter> {
        return listOf(GalleryAdapter.BUY_AGAIN, GalleryAdapter.RECENTLY_VIEW)
    }

    override fun saveTicker(ticker: String) {
        cmsDataManager.saveTicker(ticker)
    }

    /**
     * Builds a new list on each call. StoreConfig gets its fixed list; other configurations get
     * conditional entries, then FAQ, terms and privacy policy, then optionally the specified
     * commercial transaction entry.
     */
    override fun getMenuItems(): List<HomeMenuItem> {
        val isThemeV2 = featureFlagsConfiguration.getVariant() == Variant.V2
        val isGlobalStoreFlavor = featureFlagsConfiguration is StoreConfig
        val isRegional = featureFlagsConfiguration is RegionConfig
        val showStoreLocator = featureFlagsConfiguration.isStoreLocatorAvailable()
        val showFunContents = featureFlagsConfiguration.isFunContentsEnabled()
        val showShoppingGuide = featureFlagsConfiguration.isShoppingGuideEnabled()
        val showSpecifiedCommercial = featureFlagsConfiguration.isSpecifiedCommercialEnabled()
        // Runs on every call, before either branch, including the StoreConfig one.
        featureFlagsConfiguration.prefetchSettings()
        return when {
            isGlobalStoreFlavor -> HomeMenuItem.PLSTMenuList
            else -> {
                mutableListOf<HomeMenuItem>().apply {
                    if (showStoreLocator) {
                        // With the V2 theme the store locator needs KR as the resolved language as
                        // well; otherwise the locator flag alone decides.
                        if (isThemeV2) {
                            if (resolveLanguage(AppUtils.regionPreferences) == CountryCode.KR) {
                                add(HomeMenuItem.STORE_LOCATOR)
                            }
                        } else {
                            add(HomeMenuItem.STORE_LOCATOR)
                        }
                    }
                    // The questionnaire is added only for JP or US, and only outside the V2 theme.
                    if (!isThemeV2) {
                        when (resolveLanguage(AppUtils.regionPreferences)) {
                            CountryCode.JP ->  add(HomeMenuItem.QUESTIONNAIRE)
                            CountryCode.US -> add(HomeMenuItem.QUESTIONNAIRE)
                            else -> {}
                        }
                    }
                    // Example: JP language, V2 theme, not RegionConfig, locator flag on gives no
                    // locator (not KR) and no questionnaire, but this usability questionnaire is
                    // added.
                    if (resolveLanguage(AppUtils.regionPreferences) == CountryCode.JP && !isRegional) {
                        add(HomeMenuItem.USABILITY_QUESTIONNAIRE)
                    }
                    if (showFunContents) {
                        add(HomeMenuItem.FUN_CONTENTS)
                    }
                    if (showShoppingGuide) {
                        add(HomeMenuItem.SHOPPING_GUIDE)
                    }
                    // These three entries are in every non-StoreConfig list, in this order.
                    add(HomeMenuItem.FAQ)
                    add(HomeMenuItem.TERMS_AND_CONDITIONS)
                    add(HomeMenuItem.PRIVACY_POLICY)
                    if (showSpecifiedCommercial) {
                        add(HomeMenuItem.SPECIFIED_COMMERCIAL_TRANSACTION)
                    }
                }
            }
        }

    }

    override fun observeMemberId(): Observable<String> {
        // hide() exposes the subject as a read-only Observable, so callers cannot emit ids.
        return memberIdSubject.hide()
    }

    override fun observeMembershipBanners(): Observable<MemberBannerBusinessModel> {
        return cmsDataManager.getMembershipBannersObservable()
    }

    /**
     * On success the id is emitted to observers. On failure handleFailure receives the error, a
     * connection state and the callback as the retry action. The loading indicator shows on
     * subscribe and hides on completion, which also follows a reported failure.
     */
    override fun fetchMemberId(callback: () -> Unit) {
        devicesDataManager.fetchUserId(false)
            .doOnSuccess { memberIdSubject.onNext(it) }
            .ignoreElement()
            .doOnError {
                handleFailure(
                    ErrorInfo(
                        it, if (it is NetworkNotAvailableException) {
                            ErrorInfo.ConnectionState.OFFLINE
                        } else {
                            ErrorInfo.ConnectionState.LINKAGE
                        }, callback, ErrorInfo.ErrorAction.RETRY
                    )
                )
            }
            // The failure is reported above, so the stream itself completes
            .onErrorComplete()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .doOnSubscribe { showLoading() }
            .subscribe { hideLoading() }
            .addTo(disposables)
    }

}
