/*
 * Holds the member home screen's state as data-binding fields and Rx subjects, filled from the
 * home, account, payment and store-selection use cases. observeData subscribes to each source
 * stream and hands every emission to a small handler object built with this view model, which
 * writes the fields. refresh calls the use cases' refresh methods. Screen events leave through
 * PublishSubjects such as memberMenuClicks, couponClicks and itemClicks. Subscriptions made here
 * go into disposables, which onCleared disposes.
 */
package app.home4

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.settings.AccountSettings
import app.config.AppStateBase
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.filter.model.ProductListBusinessModel
import app.member.MemberBannerBusinessModel
import app.membership.MembershipPanel
import notification.NotificationUseCase
import app.payment.PaymentDataManager
import app.product.model.Item
import app.product.model.ProductRecommendationBusinessModel
import app.productlist2.RecentlyViewedListUseCase
import app.store.ConsentView
import com.dorritor.kr.catalogue.R
import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import provision.DeactivationState
import provision.MembershipCard

class MembershipViewModel(
    val useCase: HomeContract,
    val membershipUseCase: AccountSettings,
    val notificationUseCase: NotificationUseCase,
    val recentlyViewedUseCase: RecentlyViewedListUseCase,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val paymentDataManager: PaymentDataManager,
    val storeSelectionUseCase: ConsentView,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
    val featureFlagsConfiguration: AppStateBase
) : BaseErrorViewModel(useCase) {

    /**
     * One product tap: the item, the section it belongs to and its position there, as itemClicks
     * carries it.
     */
    data class ProductItem(
        val item: Item,
        val menu: GalleryAdapter,
        val position: Int
    )

    var hasLoaded = false
    val isLoading = ObservableBoolean(false)
    var localDisposables = CompositeDisposable()

    /** The subscriptions MemberFragment makes in onResume: the same container as [localDisposables]. */
    var onResumeDisposables: CompositeDisposable
        get() = localDisposables
        set(value) {
            // Replacing the container does not dispose the old one; its subscriptions stay active
            // until disposed elsewhere.
            localDisposables = value
        }
    /**
     * lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuLabels: List<String>
    var panelState: MembershipPanel.State? = null

    val memberMenuClicks = PublishSubject.create<MemberMenu>()
    val couponClicks = PublishSubject.create<InstanceHolder>()
    val menuItemClicks = PublishSubject.create<GalleryAdapter>()
    val isRefreshing = ObservableBoolean(false)
    /**
     * Fed by MemberUpdateHandler with the deactivation state held by the payment data manager.
     */
    val storeSubject = PublishSubject.create<DeactivationState>()

    init {
        // The subject is created but not kept.
        PublishSubject.create<Any>()
    }

    val refreshRequests = PublishSubject.create<InstanceHolder>()
    val itemClicks = PublishSubject.create<ProductItem>()
    val messageSubject = PublishSubject.create<String>()
    /**
     * BehaviorSubjects replay their latest value, so a subscriber that arrives later still gets
     * the last one.
     */
    val resumeEvents = BehaviorSubject.create<InstanceHolder>()
    /**
     * Holds nothing until first set; onMenuClick treats that the same as false.
     */
    val couponEnabled = BehaviorSubject.create<Boolean>()

    /**
     * Each cart handler reads the other summary's current value from these, so both must stay
     * BehaviorSubjects rather than PublishSubjects.
     */
    val primarySummary = BehaviorSubject.create<ProductRecommendationBusinessModel>()
    val secondarySummary = BehaviorSubject.create<ProductRecommendationBusinessModel>()
    /**
     * Rewritten by whichever cart handler ran last: hasCartItems when either summary count is
     * above 0, isCartBoth when both are.
     */
    val hasCartItems = ObservableBoolean(false)
    val isCartBoth = ObservableBoolean(false)

    val displayName = ObservableField("")

    init {
        // The subject is created but not kept.
        PublishSubject.create<Any>()
    }

    val updateSignal = PublishSubject.create<Boolean>()
    val memberLabel = ObservableField("")
    val memberStatus = ObservableField("")
    val isMember = ObservableField(false)
    val greeting = ObservableField("")
    val subtitle = ObservableField("")

    /**
     * BannerToggleHandler reads this list by index; an index at or past its size throws
     * IndexOutOfBoundsException.
     */
    val banners = arrayListOf<PromotionBanner>()
    val carouselItems = arrayListOf<Any?>()
    val productItems = PublishSubject.create<List<MembershipCard>>()
    /**
     * Starts true before any banner is known; BannerToggleHandler later sets it to whether any
     * banner is visible.
     */
    val hasBanners = ObservableBoolean(true)
    val showBanners = ObservableField(false)
    val membershipTier = ObservableField("")
    val showPoints = ObservableField(false)
    val isSwitching = ObservableBoolean(false)
    val titleResId = ObservableField(R.string.text_brighten_display)

    /**
     * These four lists are read from the use case once, while the view model is being built.
     */
    val primaryMenus: List<MemberMenu> = useCase.getMenuItems()
    val secondaryMenus: List<MemberMenu> = useCase.getIconList(false)
    val premiumMenus: List<MemberMenu> = useCase.getIconList(true)
    val menuItems: List<GalleryAdapter> = useCase.getHomeSections()

    init {
        membershipUseCase.getErrorSubject()
    }

    val isBusy = ObservableBoolean(false)
    val statusPair = PublishSubject.create<Pair<String, String>>()

    /**
     * Disposes every subscription that observeData and refresh added to disposables, then lets the
     * base class clean up.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Calls the ticker and banner refreshes, fetches the member id, clears panelState, handles a
     * pending withdrawal, then requests the badge count when payments are on.
     */
    fun refresh() {
        useCase.refreshTicker()
        useCase.refreshMembershipBanners()
        if (featureFlagsConfiguration.isRecentlyViewedEnabled()) {
            recentlyViewedUseCase.setPageSize(30)
        }
        useCase.fetchMemberId { refresh() }
        panelState = null
        // A pending withdrawal is sent once, before emitLinkageUid runs.
        if (paymentDataManager.local.hasPendingWithdrawal()) {
            membershipUseCase.withdraw()
            // The flag is removed after withdraw is called so the next refresh does not withdraw
            // again.
            paymentDataManager.local.sharedPreferences.edit().remove("pending_withdrawal").apply()
        }
        membershipUseCase.emitLinkageUid()
        // When payments are off, this method leaves isRefreshing unchanged.
        if (featureFlagsConfiguration.isPaymentAvailable()) {
            if (paymentDataManager.isLoggedIn) {
                // A failed badge request clears isRefreshing before it is logged; success goes to
                // MigrationTooltipClosedHandler.
                useCase.observeBadgeCount().subscribeBy(onError = { isRefreshing.set(false); PaymentErrorLogger(it) }, onSuccess = MigrationTooltipClosedHandler(this)).addTo(disposables)
            } else {
                // Logged out, no request runs, so the refresh indicator is cleared here.
                isRefreshing.set(false)
            }
        }
    }

    fun onMenuClick(memberMenu: MemberMenu) {
        // A coupon tap while couponEnabled holds false or nothing goes only to couponClicks, with
        // no analytics event and no memberMenuClicks emission.
        if (memberMenu == MemberMenu.COUPON && couponEnabled.value != true) {
            couponClicks.onNext(InstanceHolder)
            return
        }

        // ORDER_HISTORY and ORDER_HISTORY_PLST both log online_orders; any other menu gets null,
        // logs nothing, but is still emitted below. E.g. STORE_LOCATOR logs store_locator and then
        // emits.
        val analyticsLabel = when (memberMenu) {
            MemberMenu.COUPON -> "coupon"
            MemberMenu.FUN_CONTENTS -> "fun_contents"
            MemberMenu.INFORMATION_SETTING -> "profile_settings"
            MemberMenu.PURCHASE_HISTORY -> "purchase_history"
            MemberMenu.ORDER_HISTORY -> "online_orders"
            MemberMenu.STORE_LOCATOR -> "store_locator"
            MemberMenu.SHOPPING_GUIDE -> "shopping_guide"
            MemberMenu.USABILITY_QUESTIONNAIRE -> "app_questionnaire"
            MemberMenu.QUESTIONNAIRE -> "questionnaire_for_store_service"
            MemberMenu.FAQ -> "contact"
            MemberMenu.IQ_CHAT -> "iq_chat_support"
            MemberMenu.TERMS_AND_CONDITIONS -> "terms_conditions"
            MemberMenu.PRIVACY_POLICY -> "privacy_policy"
            MemberMenu.ORDER_HISTORY_PLST -> "online_orders"
            else -> null
        }

        analyticsLabel?.let { firebaseAnalyticsManager.logCategoryUaEvent("membership", "click_menu", it) }
        memberMenuClicks.onNext(memberMenu)
    }

    fun observeData() {
        // Only this stream is moved onto the injected schedulers; the others deliver on whatever
        // thread their sources emit on. Calling observeData twice subscribes every stream twice.
        useCase.observeMemberId()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onError = MembershipErrorLogger, onNext = MemberIdHandler(this))
            .addTo(disposables)

        useCase.getCouponCount()
            .subscribeBy(onError = TickerErrorLogger, onNext = BadgeCountHandler(this))
            .addTo(disposables)

        useCase.getTicker()
            .subscribeBy(onError = BannerErrorLogger, onNext = TickerBusinessModelHandler(this))
            .addTo(disposables)

        membershipUseCase.getAccountLinkage()
            .subscribeBy(onError = ErrorLogger, onNext = ActionResultHandler(this))
            .addTo(disposables)

        membershipUseCase.getLinkageWithAccount()
            .subscribeBy(onError = ThrowableLogger, onNext = MemberUpdateHandler(this))
            .addTo(disposables)

        // combineLatest emits nothing until both sources have emitted, then pairs the latest of
        // each on any new emission: banners B1 with configs C1 gives (B1, C1), a later C2 gives
        // (B1, C2).
        Observable.combineLatest(
            useCase.observeMembershipBanners(),
            membershipUseCase.getRemoteConfigs()
        ) { banners, configs -> banners to configs }
            .subscribeBy(onError = BannerResetErrorHandler(this), onNext = BannerListUpdater(this))
            .addTo(disposables)

        // The flag is read once here; turning it on later adds no subscription.
        if (featureFlagsConfiguration.isStoreSelectionEnabled()) {
            Observable.combineLatest(
                membershipUseCase.getRemoteConfigs(),
                storeSelectionUseCase.observeState().mergeWith(storeSelectionUseCase.getStoreSelection())
            ) { configs, state -> configs to state }
                .subscribeBy(onError = ErrorLogger3, onNext = MembershipStateHandler(this))
                .addTo(disposables)
        }

        // Starts the fetch only after the combined streams above have subscribed to
        // getRemoteConfigs.
        membershipUseCase.fetchRemoteConfigs()

        if (featureFlagsConfiguration.isPaymentAvailable()) {
            // refreshRequests is a PublishSubject, so requests sent before this subscription, or
            // while payments are off, go nowhere.
            refreshRequests
                .map(PaymentRefreshMapper(this))
                .hide()
                .subscribeBy(onError = PaymentErrorLogger, onNext = MigrationEligibilityHandler(this))
                .addTo(disposables)
        }

        membershipUseCase.refreshAccount(true)
    }

    fun toCartSummary(
        model: ProductListBusinessModel
    ): ProductRecommendationBusinessModel {
        // Copies each entry of distinctNamedItems into an Item, taking repColorCode and repL2Id as
        // its colour code and L2 id.
        val items = model.distinctNamedItems().map { item ->
            Item(
                name = item.name,
                mainImageUrl = item.imageUrl,
                currency = item.currency,
                price = item.price,
                productId = item.productId,
                flags = item.flags,
                discounted = item.discounted,
                isFavorite = item.favorite,
                colorChip = item.colorChip,
                l1Id = item.l1Id,
                colorCode = item.repColorCode,
                l2Id = item.repL2Id,
                priceGroupSequence = item.priceGroupSequence
            ).apply {
                observable = item.favoriteState
            }
        }

        return ProductRecommendationBusinessModel(
            title = model.title,
            totalCount = model.totalCount ?: 0,
            items = items.toMutableList()
        )
    }

    /** The cart badge text: the count, or "9+" above nine. */
    val badgeText = ObservableField("")

    /** A Dart call waiting for the member id; answered once by MemberIdHandler, then cleared. */
    var pendingResult: MethodChannel.Result? = null

    /** One handler per entry of [banners], at the same index. */
    val bannerItemHandlers = arrayListOf<BannerItemHandler>()

    /** The home use case, under the name that the ticker handler reads it by. */
    val useCase22: HomeContract
        get() = useCase

    fun toMembershipCards(content: List<MemberBannerBusinessModel.BannerContent>): List<MembershipCard> =
        toProductItems(content)

    /** Whether the account is linked to the membership, as the member card shows it. */
    val isLinked = ObservableBoolean(false)

    /** Called with each change of the pay linkage: the member card shows the linkage state. */
    fun setIsLinked(isLinked: Boolean) {
        this.isLinked.set(isLinked)
    }

    companion object Companion {
        /**
         * One card per content entry, in the same order, built from its link URL and image URL; an
         * empty list gives an empty list.
         */
        fun toProductItems(
            content: List<MemberBannerBusinessModel.BannerContent>
        ): List<MembershipCard> {
            return content.map { MembershipCard(it.linkUrl, it.imageUrl) }
        }
    }
}
