package app.order.status

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.config.AppStateBase
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.order.status2.OrderStatusCellItem
import app.payment2.ServiceHelpers
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as DeviceInfoRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Handlers in this package assign webLink and push into loading, orderStatusItems, loadingRelay
 * and errorRelay directly.
 */
class OrderStatusViewModel(
    val featureFlagsConfiguration: AppStateBase,
    val useCase: OrderStatusUseCase,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val subscribeOnScheduler: Scheduler,
    val observeOnScheduler: Scheduler,
    val deeplinkSchema: String,
) : BaseErrorViewModel(useCase) {
    /**
     * Null until WebLinkStateHandler runs, then the last link received, whatever the error flag.
     */
    var webLink: String? = null
    val loading = ObservableBoolean(false)
    val orderStatusItems = BehaviorSubject.create<List<OrderStatusItemBusinessModel>>()
    val openOrderStatusWebLinkRelay = ServiceHelpers.createPublishSubject<String>("create()")
    /**
     * Each of these streams is built from the relay declared just above it.
     */
    val openOrderStatusWebLink =
        DeviceInfoRepository(openOrderStatusWebLinkRelay)
    val openPickupDetailRelay = ServiceHelpers.createPublishSubject<OrderStatusCellItem.PickupDetailButtonParameters>("create()")
    val openPickupDetail =
        DeviceInfoRepository(openPickupDetailRelay)
    val openWebPageRequiringLoginRelay = ServiceHelpers.createPublishSubject<String>("create()")
    val openWebPageRequiringLogin =
        DeviceInfoRepository(openWebPageRequiringLoginRelay)
    val openMembershipDeeplinkRelay = ServiceHelpers.createPublishSubject<String>("create()")
    val openMembershipDeeplink =
        DeviceInfoRepository(openMembershipDeeplinkRelay)
    /**
     * Created without an initial value, unlike loading, which starts at false.
     */
    val pickupStepIndex = BehaviorSubject.create<Int>()
    val pickupStepCount = BehaviorSubject.create<Int>()
    val pickupStepOrdinal = BehaviorSubject.create<Int>()

    /**
     * The positions of the return, membership and pickup code buttons that the message box logs
     * (-1 when not shown); the same subjects as the three above.
     */
    val orderReturnButtonPosition: BehaviorSubject<Int> get() = pickupStepIndex
    val orderMembershipButtonPosition: BehaviorSubject<Int> get() = pickupStepCount
    val orderPickupCodeButtonPosition: BehaviorSubject<Int> get() = pickupStepOrdinal
    val loadingRelay = ServiceHelpers.createPublishSubject<Boolean>("create()")
    val errorRelay = ServiceHelpers.createPublishSubject<InstanceHolder>("create()")
    /**
     * The only relay built as a PublishSubject directly rather than through createPublishSubject.
     */
    val closeRelay = PublishSubject.create<InstanceHolder>()

    /** The tracker under the name that the order status cells use. */
    val analyticsManager: AnalyticsTracker2 get() = firebaseAnalyticsManager

    /** The feature flags under the name that the order status cells use. */
    val featureFlags: AppStateBase get() = featureFlagsConfiguration

    /** The order lists, under the name that the order status list reads them by. */
    val orderStatusObserver: BehaviorSubject<List<OrderStatusItemBusinessModel>> get() = orderStatusItems

    /** A tap on an order opens its web link. */
    val openOrderStatusRelay: PublishSubject<String> get() = openOrderStatusWebLinkRelay

    /**
     * The membership barcode that the pickup code screen shows: the signed-in member's id, which
     * OrderStatusFragment takes from the sign-in state; while it is null a tap on the pickup code
     * button opens nothing.
     */
    var bopusStationBrandService: String? = null

    /** A tap on the sign-in prompt of the list asks for the web login. */
    val requestLogin = PublishSubject.create<InstanceHolder>()

    /** Whether the list's cards are expanded; reset to false whenever the list resumes. */
    val isExpand = StateRelay<Boolean>()

    /** The offsets, among the visible cards, of the first card showing each widget. */
    val pointIssuesOptOutWidgetPosition = StateRelay<Int>()
    val membershipWidgetPosition = StateRelay<Int>()
    val productReviewWidgetPosition = StateRelay<Int>()

    /** Asks the use case for the next page of orders, or for the whole list again. */
    val refreshRelay = RefreshRelay()

    inner class RefreshRelay {
        fun loadNextPage() = useCase.loadMoreIfNeeded()

        fun acceptWithoutParameter() = useCase.loadLoginStatus()
    }

    /** Whether the order status tab carries a badge: true while there are orders to show. */
    val observeSpecialBadge = BehaviorSubject.createDefault(false)

    /** A tap on a purchased item that cannot be opened; the message box answers with an error. */
    val observePurchaseItemClick = PublishSubject.create<InstanceHolder>()

    fun updateNumberOfOrderStatus(count: Int) {
        observeSpecialBadge.onNext(count > 0)
    }

    fun updateOrderStatus(items: List<OrderStatusItemBusinessModel>) = OrderStatusListHandler(this).invoke(items)

    fun tokenError(error: Throwable) = TokenErrorHandler(this).invoke(error)

    fun requestShowLoadingDialog(isLoading: Boolean) = LoadingStateHandler(this).invoke(isLoading)
}
