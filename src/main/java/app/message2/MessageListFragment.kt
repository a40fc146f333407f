package app.message2

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.account.presenter.ErrorInfo
import app.data.RegionInfo
import app.catalogue.content.AppDestination
import app.catalogue.content.ProductDestination
import app.catalogue.content.SearchDestination
import app.catalogue.content.WebDestination
import app.config.DebouncedBooleanSource as BopTooltip
import app.config.DeepLinkRouter2
import app.config.FeatureFlagsConfiguration
import app.config.NetworkStateObserver
import app.config.Variant
import app.config.autoCleared
import app.config.preventDoubleClick
import app.api.ApiEndpoint
import app.home2.HomeNavViewModel
import app.home2.HomePresenter
import app.home2.IqBubbleViewModel
import app.menu.BaseGlobalMenuFragment
import app.order.status.OrderStatusViewModel
import app.order.status.getOrderStatusError
import app.order.status.getOrderStatusState
import app.order.status.observeLoadingState
import app.order.status.resume
import app.order.status.subscribeNumberOfOrderStatus
import app.productlist.BannerAdapter
import app.home3.DeepLinkHandler
import app.ui.ImpressionTracker
import app.ui.common.AlertErrorDialog
import com.google.android.material.badge.BadgeDrawable
import app.binding.FragmentMessageListBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import messages.MessageListViewModel

class MessageListFragment : BaseGlobalMenuFragment() {
    @Inject
    lateinit var endpoint: ApiEndpoint

    @Inject
    lateinit var apiParameter: RegionInfo

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    @Inject
    lateinit var doubleClickPreventer: BopTooltip

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    private lateinit var viewModel: MessageListViewModel
    private lateinit var destViewModel: IqBubbleViewModel
    private lateinit var orderStatusViewModel: OrderStatusViewModel
    private lateinit var homeUriListenerViewModel: HomePresenter
    private var binding: FragmentMessageListBinding by autoCleared()

    private val initialPage: Int? by lazy { arguments?.getInt("initial_page") }

    /** The page that each banner row shows, kept for when the row is bound again. */
    val bannerIndices = mutableMapOf<app.catalogue.content.NormalBannerHorizontalListData, Int>()

    /** Opens a banner's destination the way the IQ bubble's taps are opened. */
    fun openBannerDestination(destination: app.catalogue.content.Destination) {
        destViewModel.openDestination.onNext(destination)
    }

    private fun trackOpenMembershipButton(
        tab: MessageTab,
        memberShipInfoDisplay: Int?
    ) {
        // A null position counts as -1, so it logs only on the Order Status tab with a position of
        // 0 or more.
        if (tab == MessageTab.OrderStatus && (memberShipInfoDisplay
                ?: -1) >= 0
        ) {
            firebaseAnalyticsManager.logCategoryUaEvent(
                "message_box",
                "display_button",
                "open_membership_button"
            )
        }
    }

    private fun trackReturnOrderButton(
        tab: MessageTab,
        membershipWithOrderDisplay: Int?
    ) {
        if (tab == MessageTab.OrderStatus && (membershipWithOrderDisplay
                ?: -1) >= 0
        ) {
            firebaseAnalyticsManager.logCategoryUaEvent(
                "message_box",
                "display_button",
                "return_order_button"
            )
        }
    }

    override fun onStop() {
        // clear() disposes the subscriptions but leaves the container usable, so later addTo calls
        // still work.
        disposables.clear()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            false
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting to -1 here keeps a new view from logging a stale button position, because -1
        // never passes the >= 0 check in the trackers.
        orderStatusViewModel.orderReturnButtonPosition.onNext(-1)
        orderStatusViewModel.orderMembershipButtonPosition.onNext(-1)
        orderStatusViewModel.orderPickupCodeButtonPosition.onNext(-1)
    }

    override fun onResume() {
        super.onResume()
        orderStatusViewModel.useCase.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireAppCompatActivity().setSupportActionBar(binding.navigationHeader)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run first, because viewModelFactory is needed by every provider below.
        injectDependencies()

        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[MessageListViewModel::class.java]

        // These are scoped to the activity, so they are shared with other fragments and outlive
        // this one.
        destViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(IqBubbleViewModel::class.java)

        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(HomeNavViewModel::class.java)

        orderStatusViewModel = ViewModelProvider(
            this, viewModelFactory
        )[OrderStatusViewModel::class.java]

        homeUriListenerViewModel = ViewModelProvider(
            this, viewModelFactory
        )[HomePresenter::class.java]

        // throttleFirst passes the first value in each one-second window and drops the rest. For
        // example, values at 0, 300 and 1200 ms deliver 0 and 1200. The subscription is held by
        // the ViewModel, not by this fragment's disposables.
        viewModel.homeUseCase.hasUnreadMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { viewModel.processBadges(it) })
            .addTo(viewModel.disposables)

        // These subscriptions live in the ViewModel's disposables, so they follow its lifetime
        // rather than the view's.
        orderStatusViewModel.useCase.subscribeNumberOfOrderStatus()
            .observeOn(orderStatusViewModel.observeOnScheduler)
            .subscribeOn(orderStatusViewModel.subscribeOnScheduler)
            .subscribe { orderStatusViewModel.updateNumberOfOrderStatus(it) }
            .addTo(orderStatusViewModel.disposables)

        orderStatusViewModel.useCase.getOrderStatusState()
            .subscribeOn(orderStatusViewModel.subscribeOnScheduler)
            .observeOn(orderStatusViewModel.observeOnScheduler)
            .subscribeBy(onNext = { orderStatusViewModel.updateOrderStatus(it) })
            .addTo(orderStatusViewModel.disposables)

        orderStatusViewModel.useCase.getOrderStatusError()
            .subscribeOn(orderStatusViewModel.subscribeOnScheduler)
            .observeOn(orderStatusViewModel.observeOnScheduler)
            .subscribeBy(onNext = { orderStatusViewModel.tokenError(it) })
            .addTo(orderStatusViewModel.disposables)

        orderStatusViewModel.useCase.observeLoadingState()
            .observeOn(orderStatusViewModel.observeOnScheduler)
            .subscribeOn(orderStatusViewModel.subscribeOnScheduler)
            .subscribe { orderStatusViewModel.requestShowLoadingDialog(it) }
            .addTo(orderStatusViewModel.disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with an inflater built from the fragment context, not the one
        // passed in.
        val inflater = LayoutInflater.from(context)
        binding = FragmentMessageListBinding.inflate(inflater, container, false)

        binding.vm = viewModel
        binding.isSecondVariant = featureFlagsConfiguration.variant() == Variant.V2
        // Tab order must match pager positions, since tabs[currentItem] and getTabAt(0..2) index
        // by position. Order Status exists only on V2, so on V1 the button trackers never log.
        val tabs = if (featureFlagsConfiguration.variant() == Variant.V2) {
            listOf(MessageTab.ForYou, MessageTab.WhatsNew, MessageTab.OrderStatus)
        } else {
            listOf(MessageTab.ForYou, MessageTab.WhatsNew)
        }

        val adapter =
            MessagePagerAdapter(childFragmentManager, requireContext(), tabs)
        binding.pager.adapter = adapter

        // The arguments bundle returns 0 when the key is absent, so this is null only when the
        // fragment has no arguments. The page is set before setupWithViewPager so the tab layout
        // starts on it.
        initialPage?.let {
            binding.pager.currentItem = it
        }
        binding.messageTabLayout.setupWithViewPager(binding.pager)

        orderStatusViewModel.orderReturnButtonPosition
            .distinctUntilChanged()
            .subscribeBy(onNext = {
                trackReturnOrderButton(tabs[binding.pager.currentItem], it)
            })
            .addTo(disposables)

        orderStatusViewModel.orderMembershipButtonPosition
            .distinctUntilChanged()
            .subscribeBy(onNext = {
                trackOpenMembershipButton(tabs[binding.pager.currentItem], it)
            })
            .addTo(disposables)

        orderStatusViewModel.orderPickupCodeButtonPosition
            .distinctUntilChanged()
            .subscribeBy(onNext = {
                if (tabs[binding.pager.currentItem] == MessageTab.OrderStatus && (it ?: -1) >= 0) {
                    firebaseAnalyticsManager.logCategoryUaEvent(
                        "message_box",
                        "display_button",
                        "show_pickup_code_button"
                    )
                }
            }).addTo(disposables)

        // Switching onto a tab logs the return and membership buttons from the current positions.
        // Leaving Order Status resets all three to -1, so distinctUntilChanged lets the same
        // position log again on return.
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trackReturnOrderButton(tabs[position], orderStatusViewModel.orderReturnButtonPosition.value)
                trackOpenMembershipButton(tabs[position], orderStatusViewModel.orderMembershipButtonPosition.value)
                // The pickup code button is not re-logged on page change. It only logs when its
                // position subject emits a new value.
                if (tabs[position] != MessageTab.OrderStatus) {
                    orderStatusViewModel.orderReturnButtonPosition.onNext(-1)
                    orderStatusViewModel.orderMembershipButtonPosition.onNext(-1)
                    orderStatusViewModel.orderPickupCodeButtonPosition.onNext(-1)
                }
            }
        })

        doubleClickPreventer.start().addTo(disposables)

        val delay = resources.getInteger(R.integer.delay_ripple).toLong()

        // A push notification dialog is shown every time the view is created.
        val dialog = PushNotificationDialog()
        dialog.screenSource = "message_box"
        ImpressionTracker.show(dialog, childFragmentManager, "NotificationDialogFragment")

        viewModel.banners()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { bannerData ->
                    if (bannerData.sections.isNotEmpty()) {
                        // Each non-empty emission replaces the adapter, so banners are rebuilt
                        // rather than appended. An empty section list leaves the previous banners
                        // in place.
                        binding.ordersBanner.adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
                        val groupAdapter =
                            binding.ordersBanner.adapter as GroupAdapter<*>
                        groupAdapter.add(
                            BannerAdapter(
                                bannerData,
                                DeepLinkRouterX(this),
                                MessageIndexLookup(this),
                                MessageClickHandler(this),
                                EmptyObservableSupplier,
                                ZeroSupplier
                            )
                        )
                    }
                }
            ).addTo(disposables)

        viewModel.observeErrors().subscribe { error ->
            // offline errors offer a retry, everything else shows a single error dialog
            if (error.connection == ErrorInfo.ConnectionState.OFFLINE) {
                showErrorWithRetry(error, binding.root, viewModel, networkStateObserver)
            } else if (parentFragmentManager.findFragmentByTag("tag_general_error") == null) {
                ImpressionTracker.show(
                    AlertErrorDialog.Companion.newInstance(AlertErrorDialog.Companion.DialogAction.BACK, null, null),
                    parentFragmentManager,
                    "tag_general_error"
                )
            }
        }.addTo(disposables)

        viewModel.pushForYouBadge.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Cancels every notification this app has posted. A missing context or a service
                // of another type leaves the manager null, and nothing is cancelled.
                val inboxManager = context?.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE)
                var notificationManager: NotificationManager? = null
                if (inboxManager is NotificationManager) {
                    notificationManager = inboxManager
                }
                notificationManager?.cancelAll()
            }.addTo(disposables)

        // The ripple delay from resources holds navigation back until the touch feedback has
        // played.
        destViewModel.openDestination.hide()
            .preventDoubleClick(doubleClickPreventer)
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                it?.let { destination ->
                    when (destination) {
                        is AppDestination -> {
                            DeepLinkRouter2(
                                DeepLinkHandler(
                                    navigator,
                                    requireActivity(),
                                    featureFlagsConfiguration,
                                    homeUriListenerViewModel.getSearchState().g1ImsStoreId6,
                                    apiParameter,
                                    endpoint,
                                    destination.title
                                )
                            ).dispatch(Uri.parse(destination.url))
                        }

                        is WebDestination ->
                            navigator.openWeb(
                                destination.url,
                                webTitle = destination.title
                            )

                        is SearchDestination ->
                            navigator.openProductsByTarget(
                                target = destination.target ?: "",
                                publicS = destination.publicS
                            )

                        is ProductDestination -> {
                            // When the destination has no store, the V2 endpoint falls back to
                            // store "00" and other versions pass null.
                            val storeId = destination.storeId
                                ?: if (endpoint.version == ApiEndpoint.Version.V2) "00" else null
                            navigator.openPdpSimple(productId = destination.productId, storeId = storeId)
                        }
                        // Other destinations open nothing from the message box.
                        else -> {}
                    }
                }
            }).addTo(disposables)

        viewModel.bottomBadgeUnreadCount.observeOn(AndroidSchedulers.mainThread())
            .subscribe { unreadCount ->
                val tab = if (unreadCount.second == null || unreadCount.second != 2) {
                    binding.messageTabLayout.getTabAt(1)
                } else {
                    binding.messageTabLayout.getTabAt(0)
                }

                val badge: BadgeDrawable? = if (unreadCount.first == true) {
                    tab?.orCreateBadge
                } else {
                    tab?.removeBadge()
                    null
                }

                badge?.backgroundColor =
                    requireContext().getColor(R.color.notification_badge)
            }.addTo(disposables)

        orderStatusViewModel.observeSpecialBadge.observeOn(AndroidSchedulers.mainThread())
            .subscribe { isShowTabBadge ->
                val tab = binding.messageTabLayout.getTabAt(2)
                val badge: BadgeDrawable? = if (isShowTabBadge) {
                    tab?.orCreateBadge
                } else {
                    tab?.removeBadge()
                    null
                }
                badge?.backgroundColor =
                    requireContext().getColor(R.color.notification_badge)
            }.addTo(disposables)

        orderStatusViewModel.observePurchaseItemClick
            .preventDoubleClick(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This reuses the general error tag but, unlike the error consumer, does not check
                // for an existing dialog first.
                ImpressionTracker.show(
                    AlertErrorDialog.Companion.newInstance(AlertErrorDialog.Companion.DialogAction.NONE, null, null),
                    parentFragmentManager,
                    "tag_general_error"
                )
            }.addTo(disposables)

        viewModel.setTrackingViewCode()
        return binding.root
    }

    override fun getScreenName(): String = "Message"

    override fun setUpViews() {
        firebaseAnalyticsManager.logCategoryUaEvent(
            "header_menu",
            "click_cart"
        )
    }
}
