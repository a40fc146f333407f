/*
 * Hosts the home screen: a paged RecyclerView of home cells, a gender tab bar or dropdown, a
 * live-stream banner with start and end alarms, an IQ chat button with a speech bubble, and
 * routing of tapped content to other screens. onAttach fetches the view models and starts loading
 * settings and genders. onCreateView then binds the view models, wires their Rx streams into the
 * view and combines six home data sources into a HomeScreenData, which the view model turns into
 * list items. Tab selection flows through viewModel.onGenderItemSelected, and destination taps are
 * routed only between onResume and onPause. Subscriptions sit in containers with different
 * lifetimes: disposables ends with the view, destinationDisposables with each resume, and the two
 * SerialDisposables with the fragment.
 */
package app.home3

import android.animation.Animator
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quamenix.design.paging.PagingAdapter
import com.bumptech.glide.RequestManager as GlideRequests
import com.dorritor.ja.catalogue.ext.applyTransitionName
import com.dorritor.ja.catalogue.ext.getOrderAndPickParameter
import com.dorritor.ja.catalogue.ext.handleError
import com.dorritor.ja.catalogue.ext.isEmptyOrNull
import com.dorritor.ja.catalogue.ext.isValidUrl
import com.dorritor.ja.catalogue.ext.onTabSelected
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.ja.catalogue.util.AlarmBroadcastReceiver
import com.dorritor.kr.catalogue.BuildConfig
import com.dorritor.kr.catalogue.R
import app.base.BaseFragment
import binding.DialogGenderSwitchBinding
import binding.FragmentHomeBinding
import app.binding.HomeGenderSpinnerTutorialTextViewBinding as ViewHomeGenderSpinnerTutorialTextBinding
import app.binding.SpinnerDropdownTextViewBinding as ViewSpinnerDropdownTextBinding
import app.catalogue.content.AppDestination
import app.catalogue.content.BlankDestination
import app.catalogue.content.CategoryDestination
import app.catalogue.content.EmptyDestination
import app.catalogue.content.GenderDestination
import app.catalogue.content.HomeItem
import app.catalogue.content.ProductDestination
import app.catalogue.content.SearchDestination
import app.catalogue.content.StylingDestination
import app.catalogue.content.WebDestination
import app.config.AlarmListener
import app.config.AppStateBase
import app.config.DebouncedBooleanSource
import app.config.DefaultAppState
import app.config.InstanceHolder
import app.config.NetworkStatusMonitor
import app.config.DeepLinkRouter2 as UriListener
import app.config.alarmDate
import app.config.alarmTime
import app.config.autoCleared
import app.config.setAlarm
import app.config.throttleClicks
import app.config.toDateTime
import app.data.RegionInfo
import app.api.ApiEndpoint
import app.torrano.TorraNoActionMenuDialog
import app.home.model.HomeProductModule
import app.home.model.HomeScreenData
import app.home.model.HomeStyles
import app.home2.HeaderTab
import app.home2.HomeNavViewModel
import app.home2.HomePresenter
import app.iq.BaseIqChatViewModel
import app.productlist2.QuaroVexBannerData
import app.solvoria.QuaroVexViewModel
import app.account.presenter.AppPageType
import feature.FeatureType
import app.navigation.buildRouteUri
import app.network.NetworkStatusHolder
import app.productfilter.SearchSuggestType as ProductListOrigin
import app.ui.balloon.IqSpeechBalloon
import app.ui.common.TooltipBalloonHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements AlarmListener so the banner's AlarmBroadcastReceivers, which are built with this
 * fragment as their listener, can report alarm actions to onReceiveAlarm.
 */
class HomeFragment : BaseFragment(), AlarmListener {
    /**
     * Read by onCreateView, its listeners and the lifecycle callbacks. The tutorial animation's
     * onAnimationEnd wraps its read in runCatching, so a failure there still lets isTutorialShown
     * be cleared.
     */
    internal var binding: FragmentHomeBinding by autoCleared()

    /**
     * Fragment-scoped and assigned in onAttach. onCreateView and the later callbacks rely on
     * onAttach having run first.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Receivers for the banner's start and end alarm actions. Each one is unregistered before it
     * is replaced and again in onDestroy, so at most one of each stays registered with the
     * activity.
     */
    private var startQuaroVexAlarmReceiver: AlarmBroadcastReceiver? = null
    private var endQuaroVexAlarmReceiver: AlarmBroadcastReceiver? = null
    /**
     * Created for each view in onCreateView and set to null in onDestroyView. Every use goes
     * through a null check, so adapter work is skipped while no view exists.
     */
    private var pagingAdapter: PagingAdapter<HomeItem>? = null

    /**
     * Built by the getGenders handler only in dropdown mode and shown from the toolbar gender
     * button. It is dismissed when a gender is chosen, on pause and when the view is destroyed.
     */
    var genderSwitchDialog: AlertDialog? = null

    private var iqSpeechBubble: IqSpeechBalloon? = null

    /**
     * While true, updates from homeScreenItems are not pushed to the adapter. It is set when the
     * TorraNo dialog opens and cleared on the next gender selection and in onPause.
     */
    private var isGenderSwitching = false

    /**
     * Set in onStop. When it is true, onResume refreshes the view model.
     */
    private var shouldRestoreScroll = false
    /**
     * Holds the latest layout-manager state captured while the list is scrolled away from the top.
     * onStop copies it into viewModel.scrollState, which outlives the view.
     */
    private var savedScrollState: Parcelable? = null

    var isBopPopupShown = false

    lateinit var quaroVexBannerViewModel: QuaroVexViewModel

    lateinit var homeUriListenerViewModel: HomePresenter
    /**
     * True from onCreate until the tutorial animation is cancelled, ends or repeats. onCreateView
     * makes the tutorial overlay visible only while it is true, unless the flags object is
     * DefaultAppState.
     */
    internal var isTutorialShown = true

    /**
     * Created once in onAttach when BOPUS is enabled. Its balloon is dismissed in onPause.
     */
    internal var pickupInformationPopup: TooltipBalloonHolder? = null
    /**
     * Order number recorded by showOrderDetail just before the order detail screen is launched.
     */
    var pendingOrderNo: String? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. A RESULT_OK result reloads the home data, and any other
     * result is ignored.
     */
    private val orderDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    @Inject lateinit var endpoint: ApiEndpoint

    @Inject
    lateinit var networkStateObserver: NetworkStatusMonitor

    @Inject lateinit var doubleClickPreventer: DebouncedBooleanSource

    @Inject lateinit var videoOkHttpClient: OkHttpClient

    @Inject lateinit var featureFlagsConfiguration: AppStateBase

    @Inject lateinit var apiParameter: RegionInfo

    /**
     * Read from the build config once, on first access.
     */
    private val isBopusEnabled: Boolean by lazy { BuildConfig.BOPUS_ENABLED }
    /**
     * Holds the subscriptions tied to the view. It is cleared rather than disposed in
     * onDestroyView, so the same container accepts the next view's subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the openDestinations subscription made in onResume. It is cleared in onPause, so a
     * resumed fragment never has two.
     */
    val destinationDisposables: CompositeDisposable = CompositeDisposable()
    var scrollDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Each set() disposes the subscription it replaces, so repeated gender selections or a
     * recreated view leave one live subscription. Both are disposed only in onDestroy.
     */
    private val iqChatStateSubscription = SerialDisposable()
    private val homeScreenSubscription = SerialDisposable()

    override fun isEnabled(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated from the fragment's context instead of the passed inflater. The three
        // transition names give the search views names that a shared-element transition can match.
        binding = FragmentHomeBinding.inflate(LayoutInflater.from(context), group, false)
        applyTransitionName(binding.appToolbar.searchView, "search_bar")
        applyTransitionName(binding.appToolbar.searchHint, "search_hint")
        applyTransitionName(binding.appToolbar.searchIcon, "search_icon")
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.appToolbar.toolbar)

        (Glide.with(requireActivity()) as GlideRequests)
            .asGif()
            .load(R.drawable.live_station_signal)
            .into(binding.quaroVexBanner.signalImage)
        // Marks the banner title as selected, which a TextView needs before a marquee ellipsis
        // will scroll.
        binding.quaroVexBanner.title.isSelected = true

        // viewModel and quaroVexBannerViewModel are set in onAttach, which runs before
        // onCreateView, so these lateinit reads are initialised.
        binding.setViewModel(viewModel)
        binding.setQuaroVexBannerViewModel(quaroVexBannerViewModel)

        // Subscribed only for the stream's side effects, since the handler ignores each event. The
        // subscription goes into the view model's container, so clearing the view's container does
        // not stop it.
        viewModel.homeUseCase.observeHomeEvents()
            .subscribeBy(onNext = { })
            .addTo(viewModel.disposables)

        // A new cell factory and adapter are built for each view and bound to that view's
        // RecyclerView.
        val cellFactory = HomeCellFactory(
            viewModel,
            quaroVexBannerViewModel,
            requireContext(),
            videoOkHttpClient,
            binding.recyclerMain,
            featureFlagsConfiguration
        )

        pagingAdapter = PagingAdapter(cellFactory)

        // The flag first decides visibility, and the next check can override it. With
        // DefaultAppState the overlay is hidden and no animation listener is attached.
        if (isTutorialShown) binding.homeTutorial.root.visibility = View.VISIBLE
        if (featureFlagsConfiguration is DefaultAppState) {
            binding.homeTutorial.root.visibility = View.GONE
        } else {
            // Cancel, end and repeat each hide the overlay and clear the flag. The animation
            // therefore shows for at most one cycle, and later onCreateView calls on this instance
            // do not raise the overlay again.
            binding.homeTutorial.animationView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationCancel(p0: Animator) {
                        binding.homeTutorial.root.visibility = View.GONE
                        isTutorialShown = false
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        runCatching {
                            binding.homeTutorial.root.visibility = View.GONE
                        }
                        isTutorialShown = false
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                        binding.homeTutorial.root.visibility = View.GONE
                        isTutorialShown = false
                    }

                    override fun onAnimationStart(p0: Animator) { }
                }
            )
        }

        pagingAdapter?.setUpRecyclerView(binding.recyclerMain)

        binding.recyclerMain.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // The banner is shown only when the list cannot scroll up, meaning it sits at its
                // top, and the stream is on air. Any other state at a scroll-state change hides
                // it.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (!recyclerView.canScrollVertically(-1) && quaroVexBannerViewModel.isOnAir) {
                        quaroVexBannerViewModel.isBannerVisible.set(true)
                    } else {
                        quaroVexBannerViewModel.isBannerVisible.set(false)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Moving down or not moving while at the top drops the pending captured state
                    // and applies the state stored in the view model, if there is one. Anywhere
                    // else the current state is captured so onStop can persist it.
                    if (!recyclerView.canScrollVertically(-1) && dy >= 0) {
                        // 先頭にいるときは保存済みのスクロール状態を復元する
                        savedScrollState = null
                        viewModel.scrollState?.let { scrollingState ->
                            binding.recyclerMain.layoutManager?.onRestoreInstanceState(scrollingState)
                        }
                    } else {
                        savedScrollState = binding.recyclerMain.layoutManager?.onSaveInstanceState()
                    }
                }
            }
        )
        // On view recreation the cached list is shown at once, using the stream's current value
        // only if it has one. Later lists arrive through the throttled subscription further down.
        viewModel.homeScreenItems.takeIf { it.hasValue() }?.value?.let {
            if (!isGenderSwitching) {
                pagingAdapter?.setItems(it, true)
            }
        }

        doubleClickPreventer.observe().addTo(disposables)
        // Read as milliseconds by the delay operators on openProductList here and on
        // openDestinations in onResume.
        val delayRipple = resources.getInteger(R.integer.delay_ripple).toLong()
        // Fed from onResume when shouldShowWelcome yields true.
        viewModel.openWelcomeCoupon
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                CouponAppealDialog().show(childFragmentManager, "")
            }).addTo(disposables)

        viewModel.dismissGenderSwitch
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                genderSwitchDialog?.dismiss()
            }).addTo(disposables)

        // Logs a level-one screen view, then opens the web home for the current region and locale.
        // For example, region jp and locale ja give baseUrl + "/jp/ja?nointercept".
        viewModel.onOpenBrandTop
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                analyticsManager.logScreenView(
                    "/app/home",
                    HomeFragment::class.java.name,
                    screenLevel = "l1"
                )
                val urlSettings = navigator.urlSettings
                val baseUrl = urlSettings.webEndpoint.getBaseUrl()
                val regionInfo = urlSettings.regionInfo
                navigator.openWebView(
                    baseUrl + "/" + regionInfo.getRegion() + "/" + regionInfo.getLocale() + "?nointercept"
                )
            }).addTo(disposables)

        // Only tickers with a valid link are handled, and only while an activity is attached,
        // because requireActivity is called next. The link goes through the same deep-link
        // handling as an AppDestination, but with no title.
        viewModel.floatingTicker
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { floatingTicker ->
                if (isValidUrl(floatingTicker.linkUrl) && activity != null) {
                    val uriListener = UriListener(
                        DeepLinkHandler(
                            navigator,
                            requireActivity(),
                            featureFlagsConfiguration,
                            homeUriListenerViewModel.getUriSetting().host,
                            apiParameter,
                            endpoint,
                            null
                        )
                    )
                    uriListener.handle(Uri.parse(floatingTicker.linkUrl))
                }
            }).addTo(disposables)

        // Throttled against repeated taps. While the dialog is open, list updates are held back
        // through isGenderSwitching. The dialog's click subscription sits in the dialog's own
        // container, so it ends with the dialog.
        viewModel.showTorraNo
            .observeOn(AndroidSchedulers.mainThread())
            .throttleClicks(doubleClickPreventer)
            .subscribeBy(onNext = { (productId, skuCode, source) ->
                isGenderSwitching = true
                val dialog = TorraNoActionMenuDialog.newInstance(productId, skuCode)
                dialog.favoriteItemClickEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = TorraNoClickHandler(dialog, this, source))
                    .addTo(dialog.disposables)
                dialog.show(childFragmentManager, "")
            }).addTo(disposables)

        // Fed by tab selection. The stored preferred position is read once, as 0 if the source
        // completes empty, and saved together with the new position.
        viewModel.onGenderItemSelected
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { position ->
                isGenderSwitching = false
                viewModel.homeUseCase.getPreferredGenderPosition().first(0)
                    .subscribeBy(onSuccess = { viewModel.savePreferredGenderPosition(it, position) })
                    .addTo(viewModel.disposables)
                if (globalNavigationViewModel.selectedGenderPosition != position) {
                    // Only a real change of gender resets the stored scroll state, jumps to the
                    // top, records the position in the activity-wide navigation model and logs
                    // analytics. Selecting the current position again skips all of this.
                    viewModel.scrollState = null
                    binding.recyclerMain.scrollToPosition(0)
                    globalNavigationViewModel.selectedGenderPosition = position

                    // Maps the tab position to an analytics label. For example, position 2 logs
                    // click_tab with "men", while positions outside 0 to 4 give null and nothing
                    // is logged.
                    val genderCodeToType = when (position) {
                        0 -> "shop_top"
                        1 -> "women"
                        2 -> "men"
                        3 -> "kids"
                        4 -> "baby"
                        else -> null
                    }
                    if (genderCodeToType != null) {
                        analyticsManager.logCategoryUaEvent("gender_tab", "click_tab", genderCodeToType)
                        analyticsManager.logGenderTabScreen(
                            this,
                            viewModel.selectedGenderName?.lowercase(Locale.ROOT)
                        )
                    }
                }

                if (position == 0 || position == 5) {
                    // Positions 0 and 5 hide the IQ chat button and reset its state. Any other
                    // position requests a speech bubble for the L2 page with the selected gender.
                    viewModel.iqChatButtonVisible.set(false)
                    viewModel.resetIqChat()
                } else {
                    with(viewModel) {
                        speechBubbleUseCase.requestSpeechBubble(
                            AppPageType.PAGE_L2.value,
                            AppPageType.APP_TYPE.value,
                            gender = selectedGenderName,
                            isFreeTrial = true
                        )
                        // When IQ chat is enabled, the bubble and the chat setting are combined
                        // and consecutive duplicates are dropped. An error ends the stream without
                        // a callback, and setting iqChatStateSubscription disposes the previous
                        // selection's stream. When IQ chat is disabled, the bubble and the button
                        // are hidden.
                        if (lanleRio.isIqChatEnabled()) {
                            val pageInfo = AppPageType.PAGE_L2.value
                            Observables.combineLatest(
                                speechBubbleUseCase.getSpeechBubble(pageInfo),
                                iqChatUseCase.getIqChatSetting()
                            )
                                .distinctUntilChanged()
                                .onErrorComplete()
                                .subscribeBy(onNext = { onIqChatStateLoaded(it) })
                                .let { this@HomeFragment.iqChatStateSubscription.set(it) }
                        } else {
                            showSpeechBubble.set(false)
                            showIqChatButton.set(false)
                        }
                    }
                    // Runs for every position except 0 and 5, after the IQ state above has been
                    // requested.
                    viewModel.refreshIqChatButton()
                }
            }).addTo(disposables)
        binding.appToolbar.genderSwitchButton.setOnClickListener {
            genderSwitchDialog?.show()
        }

        // The tab tag holds the index stored when the tabs were built, and that index drives
        // onGenderItemSelected. The tab text, which is upper-cased, becomes the selected gender
        // name. The banner is fetched for that text when the feature is on and hidden otherwise.
        onTabSelected(binding.genderTab) { tab ->
            viewModel.refresh()
            val tabPosition = tab.tag as Int
            val tabName = tab.text.toString()
            viewModel.selectedGender.set(tabName)
            viewModel.selectedGenderName = tabName
            viewModel.onGenderItemSelected.onNext(tabPosition)
            viewModel.dismissGenderSwitch.onNext(InstanceHolder)

            if (featureFlagsConfiguration.isQuaroVexEnabled()) {
                quaroVexBannerViewModel.fetchBanner(tab.text.toString())
            } else {
                quaroVexBannerViewModel.isBannerVisible.set(false)
            }
        }
        // Hidden by default. The getGenders handler shows it only in dropdown mode.
        binding.appToolbar.genderSwitchButton.visibility = View.GONE
        // Captured by the handler below, so it remembers the last tab list for this view only.
        // Each onCreateView starts from an empty list and therefore rebuilds the tabs on the first
        // emission.
        var previousTabs: List<String> = emptyList()
        // Lists that are empty or contain an empty name are ignored. An index of 0 turns off
        // scrolling and any other index turns it on. This requires the list's layout manager to be
        // a PagingAdapter.ScrollControlLayoutManager for the cast to succeed.
        viewModel.getGenders()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (tabs, currentTabIndex) ->
                if (tabs.isNotEmpty() && tabs.none { it.isEmpty() }) {
                    // Decides which of the newly built tabs is added as selected.
                    var selectedIndex = currentTabIndex
                    if (currentTabIndex == 0) {
                        (binding.recyclerMain.layoutManager as PagingAdapter.ScrollControlLayoutManager).isScrollEnabled = false
                    } else {
                        (binding.recyclerMain.layoutManager as PagingAdapter.ScrollControlLayoutManager).isScrollEnabled = true
                    }
                    // Dropdown mode builds a fresh dialog on each emission, with one row per tab,
                    // and stores it for the toolbar button. Tab mode rebuilds the TabLayout
                    // instead.
                    if (viewModel.isGenderDropdownMode.get()) {
                        binding.appToolbar.genderSwitchButton.visibility = View.VISIBLE

                        activity?.let { activity ->
                            val builder = AlertDialog.Builder(activity)
                            val dialogBinding = DialogGenderSwitchBinding.inflate(activity.layoutInflater)
                            dialogBinding.setViewModel(viewModel)
                            builder.setView(dialogBinding.root)

                            dialogBinding.genderList.apply {
                                // Cleared before the rows are inflated so the list holds exactly
                                // one row per tab.
                                if (childCount > 0) {
                                    removeAllViews()
                                }
                                tabs.forEachIndexed { index, tabName ->
                                    val spinnerItem = ViewSpinnerDropdownTextBinding.inflate(
                                        LayoutInflater.from(context),
                                        this,
                                        true
                                    )
                                    spinnerItem.setViewModel(viewModel)
                                    // Known names map to their HeaderTab label. Any other name,
                                    // for example "top", falls back to the women label.
                                    spinnerItem.setLabel(
                                        activity.getString(
                                            when (tabName) {
                                                "men" -> HeaderTab.MEN.label
                                                "baby" -> HeaderTab.BABY.label
                                                "kids" -> HeaderTab.KIDS.label
                                                "women" -> HeaderTab.WOMEN.label
                                                else -> HeaderTab.WOMEN.label
                                            }
                                        )
                                    )
                                    spinnerItem.setPosition(index)
                                }
                            }
                            val dialog = builder.create()
                            dialog.setCancelable(true)
                            // Places the dialog at the top-start corner, offset by the two
                            // dimension resources, with no dimming and a transparent background.
                            // The attributes are written back so the position and gravity changes
                            // take effect.
                            dialog.window?.let {
                                val layoutParams = it.attributes
                                layoutParams.x = activity.resources.getDimensionPixelSize(R.dimen.m_spacing)
                                layoutParams.y = activity.resources
                                    .getDimensionPixelSize(R.dimen.home_gender_switch_dialog_top_margin)
                                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                layoutParams.gravity = Gravity.START or Gravity.TOP
                                it.attributes = layoutParams
                            }
                            genderSwitchDialog = dialog
                        }
                    } else {
                        // タブ初期化
                        if (tabs != previousTabs) {
                            // Tabs are rebuilt only when the list differs from the previous
                            // emission, so a repeated list keeps the current tabs. Each tab shows
                            // its name upper-cased, keeps the original name as its content
                            // description and stores its index as its tag. The tab at the emitted
                            // index is added as selected.
                            val tabLayout = binding.genderTab
                            tabLayout.removeAllTabs()
                            tabs.forEachIndexed { index, s ->
                                val tab = tabLayout.newTab()
                                tab.contentDescription = s
                                tab.text = s.uppercase(Locale.ROOT)
                                tab.tag = index
                                tabLayout.addTab(tab, selectedIndex == index)
                            }
                            // Registered again on each rebuild. A newer listener for the same key
                            // replaces the earlier one.
                            setFragmentResultListener("changeGender", GenderPositionRestorer(this))
                        }
                        previousTabs = tabs

                        // 引数で指定された初期表示の性別タブを選択する
                        val initialTab = findGenderTabMatch(arguments?.getString("initialGender"))
                        // findGenderTabMatch matches by case-insensitive substring, so "men"
                        // already matches a "WOMEN" tab. The loop then selects only the tab whose
                        // name equals the argument exactly. Clearing the argument makes this
                        // preselection happen once.
                        if (initialTab != null) {
                            tabs.forEachIndexed { index, tabName ->
                                if (tabName == initialTab.gender) {
                                    arguments?.putString("initialGender", null)
                                    selectedIndex = index
                                    binding.genderTab.getTabAt(index)?.select()
                                }
                            }
                        }
                    }
                }
            }).addTo(disposables)

        // ポップアップ表示
        (
            if (viewModel.isGenderDropdownMode.get()) {
                // The gender tutorial appears only in dropdown mode. Otherwise an empty list
                // paired with false is emitted, which the check below rejects, so nothing is
                // shown.
                viewModel.homeUseCase.getGenderTutorial()
            } else {
                Observable.just(Pair(emptyList<String>(), false))
            }
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { (value, shouldShowContent) ->
                if (value.isNotEmpty() && shouldShowContent && value.none { it.isEmpty() }) {
                    // Shown only for a non-empty list without empty entries when the flag is true.
                    // Rows are rebuilt from scratch, and tapping row i selects tab i.
                    binding.genderTutorial.container.visibility = View.VISIBLE
                    if (binding.genderTutorial.genderList.childCount > 0) {
                        binding.genderTutorial.genderList.removeAllViews()
                    }

                    value.forEachIndexed { index, content ->
                        val itemBinding: ViewHomeGenderSpinnerTutorialTextBinding =
                            ViewHomeGenderSpinnerTutorialTextBinding.inflate(
                                LayoutInflater.from(binding.genderTutorial.container.context),
                                binding.genderTutorial.genderList,
                                true
                            )
                        // バインディングの変数を設定
                        itemBinding.setPosition(index)
                        itemBinding.setGender(content)
                        itemBinding.genderButton.setOnClickListener {
                            binding.genderTab.getTabAt(index)?.select()
                        }
                    }
                }
            }.addTo(disposables)

        // Each banner update rebinds the banner and reloads its image. For display levels L1, L2
        // and ALL, the start and end times each get a receiver and an alarm, and the banner's
        // visibility then follows isOnAir. Other levels leave visibility unchanged.
        quaroVexBannerViewModel.bannerInfo
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { quaroVexBannerInfo ->
                binding.setQuaroVexBanner(quaroVexBannerInfo)
                (Glide.with(requireActivity()) as GlideRequests)
                    .load(quaroVexBannerInfo?.imageUrl)
                    .into(binding.quaroVexBanner.bannerImage)
                // ライブ配信開始通知アラームセット
                val displayLevel = quaroVexBannerInfo.displayLevel
                if (displayLevel == QuaroVexBannerData.L1 ||
                    displayLevel == QuaroVexBannerData.L2 ||
                    displayLevel == QuaroVexBannerData.ALL
                ) {
                    quaroVexBannerInfo.startTime?.let {
                        val intentFilter = IntentFilter()
                        intentFilter.addAction("start_live_station_alarm")
                        // Unregisters the receiver from an earlier banner emission before
                        // registering a new one, so repeated banners do not stack receivers.
                        startQuaroVexAlarmReceiver?.let { previous ->
                            requireActivity().unregisterReceiver(previous)
                        }
                        startQuaroVexAlarmReceiver = AlarmBroadcastReceiver(this)
                        requireActivity().registerReceiver(startQuaroVexAlarmReceiver, intentFilter)
                        // 通知設定
                        setAlarm(
                            requireContext(),
                            alarmDate(toDateTime(it)),
                            alarmTime(toDateTime(it)),
                            "start_live_station_alarm"
                        )
                    }

                    // Follows the same pattern for the end time under its own action. A banner
                    // without an end time leaves any earlier end receiver registered.
                    quaroVexBannerInfo.endTime?.let {
                        val intentFilter = IntentFilter()
                        intentFilter.addAction("end_live_station_alarm")
                        endQuaroVexAlarmReceiver?.let { previous ->
                            requireActivity().unregisterReceiver(previous)
                        }
                        endQuaroVexAlarmReceiver = AlarmBroadcastReceiver(this)
                        requireActivity().registerReceiver(endQuaroVexAlarmReceiver, intentFilter)
                        // 通知設定
                        setAlarm(
                            requireContext(),
                            alarmDate(toDateTime(it)),
                            alarmTime(toDateTime(it)),
                            "end_live_station_alarm"
                        )
                    }
                    quaroVexBannerViewModel.isBannerVisible.set(quaroVexBannerViewModel.isOnAir)
                }
            }).addTo(disposables)

        // Logs only when the banner has a category, then opens the banner's URL in a web view
        // either way.
        quaroVexBannerViewModel.bannerClicked
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                it.category?.let { category ->
                    analyticsManager.logCategoryUaEvent(category, "click_banner", it.label)
                }

                navigator.openWebView(it.url.toString())
            }).addTo(disposables)

        viewModel.goToSearch
            .throttleClicks(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                analyticsManager.logCategoryUaEvent("header_menu", "click_menu", "search")
                navigator.openSearch(null, false, null)
            }).addTo(disposables)

        viewModel.goToImageSearch
            .throttleClicks(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openImageSearch()
            }).addTo(disposables)

        // Selects the tab at the migrated index. An index with no tab is ignored, because getTabAt
        // returns null.
        viewModel.onMigrated
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                binding.genderTab.getTabAt(it)?.select()
            }).addTo(disposables)

        // ホーム画面の各ストリームを結合する
        val homeUseCase = viewModel.homeUseCase
        // Each emission of homeStreamTrigger re-emits the latest home data. The view model sees
        // the full pair before it is reduced to the data.
        val homeStream = Observables.combineLatest(homeUseCase.getHomeStream(), viewModel.homeStreamTrigger)
            .doOnNext { viewModel.onHomeStreamLoaded(it) }
            .map { it.first }
        // These five sources fall back to empty or default values on error, so one failing section
        // does not stop the combination. The home stream has no such fallback.
        val styles = homeUseCase.getStyles().onErrorReturnItem(HomeStyles(emptyList()))
        val recommendations = viewModel.recommendationUseCase.getRecommendations(null)
            .map { viewModel.toRecommendationModule(it) }
            .onErrorReturnItem(HomeProductModule(null, 0, ArrayList()))
        val ranking = viewModel.rankingUseCase.getRanking("", null)
            .map { viewModel.toRankingModule(it) }
            .onErrorReturnItem(HomeProductModule(null, 0, ArrayList()))
        val recentlyViewed = viewModel.recentlyViewedUseCase.getRecentlyViewed(false)
            .map { viewModel.toRecentlyViewedModule(it) }
            .onErrorReturnItem(HomeProductModule(null, 0, ArrayList()))
        val pickUpUseCase = viewModel.pickUpUseCase
        val pickUp = pickUpUseCase.getPickUp().onErrorReturnItem(pickUpUseCase.defaultPickUp())
        // combineLatest emits only after all six sources have produced a value, then again
        // whenever any one of them changes, each time using the latest value of each. There is no
        // observeOn, so onHomeScreenLoaded runs on the emitting thread. Setting
        // homeScreenSubscription disposes the previous view's combination.
        Observable.combineLatest(
            homeStream,
            styles,
            recommendations,
            ranking,
            recentlyViewed,
            pickUp,
            Function6 { stream, homeStyles, recommendation, salesRanking, recent, pickUpItems ->
                HomeScreenData(stream, homeStyles, recommendation, salesRanking, recent, pickUpItems)
            }
        ).subscribeBy(onNext = { viewModel.onHomeScreenLoaded(it) })
            .let { homeScreenSubscription.set(it) }
        // Kept in the view model's container, so it is not cleared with the view.
        homeUseCase.getStylesData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onStylesDataLoaded(it) }
            .addTo(viewModel.disposables)

        // throttleLatest passes the first list at once and then at most one per 400 ms, always the
        // newest. For example, lists at 0, 100 and 300 ms yield the first at 0 ms and the third at
        // 400 ms.
        viewModel.homeScreenItems
            .throttleLatest(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                Timber.d("Updated: homeScreen()")
                if (!isGenderSwitching) {
                    pagingAdapter?.setItems(it, true)
                }
            }).addTo(disposables)

        viewModel.pagingStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                pagingAdapter?.applyStatus(it, false)
            }).addTo(disposables)

        // Removes the first EmergencyItem found in the adapter from its section. If there is none,
        // nothing changes.
        viewModel.closeEmergency
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val adapter = pagingAdapter
                if (adapter != null) {
                    val emergencyItem = (0 until adapter.itemCount).firstNotNullOfOrNull {
                        adapter.getItem(it) as? HomeCellFactory.EmergencyItem
                    }
                    if (emergencyItem != null) {
                        pagingAdapter?.section?.remove(emergencyItem)
                    }
                }
            }).addTo(disposables)

        // Only the last request of a 400 ms burst survives, and it is then held for delayRipple
        // ms. For example, taps at 0 and 100 ms open one list at 500 ms plus that delay. Analytics
        // is logged only for a non-empty label.
        viewModel.openProductList
            .debounce(400L, TimeUnit.MILLISECONDS)
            .delay(delayRipple, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.label.isNotEmpty()) {
                    analyticsManager.logCategoryUaEvent(
                        "category_module",
                        "click_category",
                        it.label,
                        gender = it.gender
                    )
                }
                navigator.openProductList(
                    it.genderId,
                    it.categoryId,
                    ProductListOrigin.Other,
                    null,
                    it.label,
                    it.title,
                    it.url,
                    it.categories
                )
            }).addTo(disposables)

        // The chat URL is stored before the session cookie is set. Only when setCookie completes
        // does setCookieSubject fire and open the chat, so the chat opens after the cookie write.
        // A null cxPageName drops that parameter entirely.
        viewModel.iqButtonClicked
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { action ->
                val pageInfo = AppPageType.PAGE_L2.value
                val appType = AppPageType.APP_TYPE_NATIVE.value
                val iqChatBaseUrl = viewModel.lanleRio.getIqChatUrl()
                val gender = viewModel.selectedGenderName
                val cxPageName = viewModel.cxPageName?.let { "&cxPageName=$it" } ?: ""
                val abPatternName = viewModel.abPatternName
                viewModel.iqChatUrl = iqChatBaseUrl + "?pageInfo=" + pageInfo + "&appType=" + appType +
                    "&gender=" + gender + cxPageName + "&abPatternName=" + abPatternName

                val cookieUrl = endpoint.getWebUrl(false)
                val cookieValue = "fr-app-session-id=" + viewModel.sessionId
                viewModel.homeUseCase.setCookie(cookieUrl, cookieValue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onComplete = { viewModel.setCookieSubject.onNext(InstanceHolder) })
                    .addTo(viewModel.disposables)
                if (action == BaseIqChatViewModel.IqChatClickAction.Icon) {
                    // Logs the click for the icon or the bubble. Any other action logs nothing.
                    analyticsManager.logIqIconClick("l2")
                }
                if (action == BaseIqChatViewModel.IqChatClickAction.Bubble) {
                    analyticsManager.logIqChatBubbleClick("l2")
                }
            }).addTo(disposables)

        // Opens the chat with the URL built by the most recent iqButtonClicked event.
        viewModel.setCookieSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openIqChat(viewModel.iqChatUrl)
            }).addTo(disposables)

        // Marks the error so the next onCreateView refreshes. onAttach also subscribes to error()
        // for onSetupError.
        viewModel.error()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                viewModel.hasError = true
                handleError(this, it, binding.root, viewModel, networkStateObserver)
            }).addTo(disposables)

        viewModel.onErrorStyling
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                handleError(this, it, binding.root, viewModel, networkStateObserver)
            }).addTo(disposables)

        // Seeds the shared holder with the current status before any change is reported.
        context?.let {
            val status = networkStateObserver.currentStatus(it)
            NetworkStatusHolder.instance.status = status
            NetworkStatusHolder.isConnected()
        }
        // Each network change is forwarded to every HomeLifecycleItem currently in the adapter.
        networkStateObserver.networkStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { status ->
                NetworkStatusHolder.instance.status = status
                val isConnected = NetworkStatusHolder.isConnected()
                pagingAdapter?.let { adapter ->
                    (0 until adapter.itemCount).map { adapter.getItem(it) }
                        .filterIsInstance<HomeLifecycleItem>()
                        .forEach { it.onNetworkStateChanged(isConnected) }
                }
            }).addTo(disposables)

        // Refreshes when the last load failed or no items are cached. Otherwise the cached list
        // shown earlier is reused.
        if (viewModel.hasError || isEmptyOrNull(viewModel.homeScreenItems.value)) {
            viewModel.refresh()
        }

        // distinctUntilChanged makes the impression log once for each change from hidden to shown,
        // not on repeated true values.
        viewModel.iqButtonShown
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    analyticsManager.logIqChatImpression()
                }
            }.addTo(disposables)

        // When the launching intent carries order-and-pick parameters, the bottom-sheet extra is
        // removed, so a later read of the same intent no longer finds it.
        val orderAndPickParameter: OrderAndPickParameter? =
            activity?.intent?.let { getOrderAndPickParameter(it) }
        if (orderAndPickParameter != null) {
            activity?.intent?.removeExtra("showBopBottomSheet")
        }

        // Assigned at the end of view creation. iqButtonClicked uses it for the session cookie.
        viewModel.sessionId = viewModel.homeUseCase.getSessionId()
        Timber.d("***Environment: endpoint is $endpoint")

        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // hide() exposes the subject only as an Observable. An empty message just removes the
        // current bubble.
        viewModel.showProductIqSpeechBubbleSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                showIqSpeechBubble(it)
            }).addTo(disposables)

        // Re-anchors the bubble whenever the chat button's layout changes.
        binding.iqChatLayout.iqChatButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            iqSpeechBubble?.balloon?.update(binding.iqChatLayout.iqChatButton)
        }
    }

    override fun onStop() {
        super.onStop()
        // Copies the last captured off-top state into the view model, which outlives the view. If
        // the list was at the top, the captured state is null and the stored one is left as it
        // was.
        shouldRestoreScroll = true
        savedScrollState?.let { state ->
            viewModel.scrollState = state
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // HomeViewModel and HomePresenter are scoped to this fragment. QuaroVexViewModel and
        // HomeNavViewModel are scoped to the activity and shared with other fragments in it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        quaroVexBannerViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(QuaroVexViewModel::class.java)
        globalNavigationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
        homeUriListenerViewModel = ViewModelProvider(this, viewModelFactory).get(HomePresenter::class.java)

        // Inside with(viewModel), disposables resolves to the view model's container rather than
        // the fragment's, so these subscriptions outlive the view.
        with(viewModel) {
            homeUseCase.loadingSignal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { onLoadingChanged(it) })
                .addTo(disposables)
            error()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { onSetupError(it) })
                .addTo(disposables)
            // Loading of settings and genders starts as soon as the fragment attaches, before any
            // view exists.
            homeUseCase.fetchHomeSettings()
            homeUseCase.fetchGenders()
            // The gender settings arrive paired with the preferred gender and are passed on again
            // whenever the settings change.
            Observables.combineLatest(
                homeUseCase.getGenderSettings(),
                homeUseCase.getPreferredGender().toObservable()
            ).subscribeBy(onNext = { onGenderSettingsLoaded(it) })
                .addTo(disposables)
            homeUseCase.getAppSettingChanges()
                .subscribe { onAppSettingChanged(it) }
                .addTo(disposables)
        }
        viewModel.homeUseCase.fetchLatestData()

        // Takes at most one gender list that has a non-blank name while a gender is selected, then
        // completes.
        viewModel.getGenders()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.first }
            .filter { genders ->
                genders.any { !it.isBlank() } && viewModel.selectedGenderName != null
            }
            .firstElement()
            .subscribeBy(onSuccess = { context })
            .addTo(disposables)
        viewModel.iqChatUseCase.fetchIqChatSetting()
        // An existing holder is kept, so a re-attach does not create a second one.
        if (isBopusEnabled && pickupInformationPopup == null) {
            val text = requireContext().getString(R.string.text_bopus_pickup_information_description)
            pickupInformationPopup = TooltipBalloonHolder(this, text, PickupInformationCallback(this))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Each new fragment instance starts with the tutorial enabled.
        isTutorialShown = true

        // Registered in onCreate so that results posted under these keys reach this fragment.
        setFragmentResultListener("showBopPopup", HomeOrderResultLambda(this))
        setFragmentResultListener("showBopDetail", OrderStoreArgsLambda(this))
    }

    override fun screenName(): String {
        return "Home"
    }

    override fun onCartClicked() {
        analyticsManager.logCategoryUaEvent("header_menu", "click_cart")
    }

    /**
     * Receivers are unregistered from the activity they were registered with. The two serial
     * subscriptions, which survive view recreation, end here.
     */
    override fun onDestroy() {
        startQuaroVexAlarmReceiver?.let {
            requireActivity().unregisterReceiver(it)
        }
        endQuaroVexAlarmReceiver?.let {
            requireActivity().unregisterReceiver(it)
        }
        iqChatStateSubscription.dispose()
        homeScreenSubscription.dispose()
        super.onDestroy()
    }

    /**
     * Items are notified before the adapter is dropped, and the dialog is dismissed so it does not
     * outlive the view.
     */
    override fun onDestroyView() {
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<HomeLifecycleItem>()
                .forEach { it.onDestroyView() }
        }
        pagingAdapter = null
        genderSwitchDialog?.dismiss()

        disposables.clear()
        scrollDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Lifecycle items and sticky headers are paused separately. Clearing destinationDisposables
     * stops destination routing until onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        isGenderSwitching = false
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<HomeLifecycleItem>()
                .forEach { it.onPause() }
        }
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<StickyHeaderCallbacks>()
                .forEach { it.onPause() }
        }
        destinationDisposables.clear()
        genderSwitchDialog?.dismiss()
        pickupInformationPopup?.let { balloonHolder -> balloonHolder.balloon.dismiss() }
    }

    /**
     * Ignored unless the fragment is added and visible. The start action marks the stream as on
     * air and shows the banner, and the end action clears that state and hides the banner.
     */
    override fun onReceiveAlarm(action: String) {
        if (isAdded && isVisible) {
            when (action) {
                "start_live_station_alarm" ->
                    quaroVexBannerViewModel.apply {
                        isOnAir = true
                        isBannerVisible.set(true)
                    }
                "end_live_station_alarm" -> {
                    quaroVexBannerViewModel.apply {
                        isOnAir = false
                        isBannerVisible.set(false)
                    }
                    // アラーム停止
                    val context: Context = requireActivity()
                    // Builds a PendingIntent with the end action, request code 0 and FLAG_ONE_SHOT
                    // | FLAG_IMMUTABLE, cancels the alarm set for it, then cancels the
                    // PendingIntent itself.
                    val intent = Intent()
                    intent.action = "end_live_station_alarm"
                    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    val pIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag)
                    am.cancel(pIntent)
                    pIntent.cancel()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a true value gets through, and it pushes openWelcomeCoupon. The subscriber from
        // onCreateView then shows the coupon dialog.
        viewModel.homeUseCase.shouldShowWelcome()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                viewModel.openWelcomeCoupon.onNext(InstanceHolder)
            }).addTo(viewModel.disposables)

        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<HomeLifecycleItem>()
                .forEach { it.onResume() }
        }
        pagingAdapter?.let { adapter ->
            (0 until adapter.itemCount).map { adapter.getItem(it) }
                .filterIsInstance<StickyHeaderCallbacks>()
                .forEach { it.onResume() }
        }

        // True after any earlier onStop, so returning to this screen reloads the home data.
        if (shouldRestoreScroll) {
            viewModel.refresh()
        }

        val delayRipple = resources.getInteger(R.integer.delay_ripple).toLong()
        // Subscribed on every resume and cleared on pause. As with openProductList, only the last
        // destination of a 400 ms burst is routed, after delayRipple ms.
        viewModel.openDestinations
            .debounce(400L, TimeUnit.MILLISECONDS)
            .delay(delayRipple, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { destination ->
                Timber.d("SelectedGenderName: " + viewModel.selectedGenderName)
                val gender = if (viewModel.selectedGenderName?.lowercase(Locale.ROOT) == "top") {
                    "shop_top"
                } else {
                    viewModel.selectedGenderName
                }

                val isCategoryDestinationClicked = destination is CategoryDestination

                if (!isCategoryDestinationClicked && destination !is BlankDestination &&
                    destination.type != "ProductRecommendation" &&
                    destination.type != "ProductSalesRanking" &&
                    destination.type != "RecentlyViewed" &&
                    destination.type != "ProductPickUp" &&
                    destination.type != "blank"
                ) {
                    // The analytics gender maps "top", in any letter case, to shop_top and keeps
                    // other names unchanged. Generic click_cms_content is skipped for category and
                    // blank destinations, which log their own events below, and for the four
                    // module types. For example, type Banner with id 7 logs the label Banner_7.
                    analyticsManager.logCategoryUaEvent(
                        "cms",
                        "click_cms_content",
                        "${destination.type}_${destination.id}",
                        gender = gender
                    )
                }

                when (destination) {
                    is AppDestination -> {
                        // App links and category links both go through the deep-link handler with
                        // the destination's title. Category taps log their own event first.
                        val uriListener = UriListener(
                            DeepLinkHandler(
                                navigator,
                                requireActivity(),
                                featureFlagsConfiguration,
                                homeUriListenerViewModel.getUriSetting().host,
                                apiParameter,
                                endpoint,
                                destination.title
                            )
                        )
                        uriListener.handle(Uri.parse(destination.url))
                    }

                    is CategoryDestination -> {
                        analyticsManager.logCategoryUaEvent(
                            "category_module",
                            "click_category",
                            "${destination.type}_${destination.id}",
                            gender = gender
                        )
                        val uriListener = UriListener(
                            DeepLinkHandler(
                                navigator,
                                requireActivity(),
                                featureFlagsConfiguration,
                                homeUriListenerViewModel.getUriSetting().host,
                                apiParameter,
                                endpoint,
                                destination.title
                            )
                        )
                        uriListener.handle(Uri.parse(destination.url))
                    }

                    is WebDestination -> {
                        navigator.openWebView(destination.url, destination.title)
                    }

                    is SearchDestination -> {
                        // A null query opens results for an empty string.
                        navigator.openSearchResult(
                            destination.query ?: "",
                            noInterceptMode = destination.noInterceptMode
                        )
                    }

                    is ProductDestination -> {
                        // The four module types skip click_product analytics. Other product taps
                        // log under their category, or under an empty one when the category is
                        // missing.
                        if (destination.type != "ProductRecommendation" &&
                            destination.type != "ProductSalesRanking" &&
                            destination.type != "RecentlyViewed" &&
                            destination.type != "ProductPickUp"
                        ) {
                            analyticsManager.logCategoryUaEvent(
                                destination.category ?: "",
                                "click_product",
                                destination.label,
                                gender = viewModel.selectedGenderName
                            )
                        }

                        // A missing color code becomes "00" on the V2 endpoint and stays null on
                        // any other version.
                        navigator.openProductDetail(
                            productId = destination.productId,
                            from = destination.type,
                            colorCode = destination.colorCode
                                ?: if (endpoint.version == ApiEndpoint.Version.V2) "00" else null
                        )
                    }

                    is EmptyDestination -> {
                        // filterValues drops null entries, so the route carries schemes,
                        // targetScheme, url and fromPdp, but no gender or storeId.
                        navigator.openDeepLink(
                            buildRouteUri(
                                FeatureType.RECOMMENDATION_LIST.route,
                                mapOf(
                                    "schemes" to "gender1_rr",
                                    "targetScheme" to "gender1_rr",
                                    "url" to "APPHOME",
                                    "gender" to null,
                                    "storeId" to null,
                                    "fromPdp" to false
                                ).filterValues { it != null }
                            )
                        )
                    }

                    is GenderDestination -> {
                        navigator.openStylingList(
                            gender = destination.gender,
                            from = "APPHOME",
                            style = null,
                            eventUrl = "",
                            countryLanguage = viewModel.selectedGenderName
                        )
                    }

                    is StylingDestination -> {
                        val selectedGender = viewModel.selectedGenderName
                        // Only url, fromPdp and, when a gender is selected, gender survive the
                        // null filter.
                        navigator.openDeepLink(
                            buildRouteUri(
                                FeatureType.RECOMMENDATION_LIST.route,
                                mapOf(
                                    "schemes" to null,
                                    "targetScheme" to null,
                                    "url" to "APPHOME",
                                    "eventId" to null,
                                    "itemIds" to null,
                                    "gender" to selectedGender,
                                    "storeId" to null,
                                    "title" to null,
                                    "fromPdp" to false
                                ).filterValues { it != null }
                            )
                        )
                    }

                    is BlankDestination -> {
                        // The blank tap is logged with a _null suffix on the label.
                        analyticsManager.logCategoryUaEvent(
                            "cms",
                            "click_cms_content",
                            "${destination.type}_${destination.id}_null",
                            gender = gender
                        )
                        navigator.openProductListByIds(listOf(null), null)
                    }

                    else -> Timber.e("Invalid destination: $destination")
                }
            }).addTo(destinationDisposables)

        // Fetches the banner again for the current gender on each resume when the feature is
        // enabled.
        if (featureFlagsConfiguration.isQuaroVexEnabled()) {
            quaroVexBannerViewModel.fetchBanner(viewModel.selectedGender.get().toString())
        }
        viewModel.loadIqChat(viewModel.iqChatPage())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // When the fragment is shown again, its toolbar becomes the activity's action bar once
            // more.
            requireAppCompatActivity(this).setSupportActionBar(binding.appToolbar.toolbar)
        }
    }

    fun showIqSpeechBubble(iqMessage: String) {
        // Any existing bubble is dismissed and destroyed first, so at most one is shown. An empty
        // message stops here with no bubble. Clicks and closes are reported to the view model.
        iqSpeechBubble?.let {
            val balloon = it.balloon
            balloon.dismiss()
            balloon.onDestroy(it.lifecycleOwner)
        }
        iqSpeechBubble = null
        if (iqMessage.isEmpty()) return

        // No bubble is created when the fragment has no context.
        iqSpeechBubble = context?.let {
            IqSpeechBalloon.create(it, this, -1L)
        }
        iqSpeechBubble?.apply {
            val anchor = binding.iqChatLayout.iqChatButton
            show(
                anchor,
                iqMessage,
                {
                    viewModel.onSpeechBubbleClicked()
                },
                {
                    viewModel.onSpeechBubbleClosed()
                }
            )
        }
    }

    /**
     * Returns a match if any tab's text contains the gender, ignoring case. For example, "men"
     * matches "WOMEN". The match keeps the argument rather than the tab text. A null gender, or no
     * match, gives null.
     */
    internal fun findGenderTabMatch(gender: String?): GenderTabMatch? {
        if (gender != null) {
            val tabLayout = binding.genderTab
            val count = tabLayout.tabCount
            for (i in 0 until count) {
                if (tabLayout.getTabAt(i)?.text?.contains(gender, ignoreCase = true) == true) {
                    return GenderTabMatch(gender, 2)
                }
            }
        }
        return null
    }

    fun showOrderDetail(orderNo: String) {
        // The launched screen's result comes back to orderDetailLauncher, which refreshes on
        // RESULT_OK.
        pendingOrderNo = orderNo
        navigator.openOrderDetail(orderDetailLauncher)
    }
}
