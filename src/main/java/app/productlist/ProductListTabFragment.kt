/*
 * Shows a product list split into tabs, with one of three list view models chosen from the
 * fragment arguments and a shared ProductTopViewModel behind the toolbar title and the iq chat
 * button. onAttach must run first, because it sets viewModel and tabListVm, which every later
 * lifecycle method reads. In onViewCreated, each tabList emission sets the title and binds a
 * TabPagerAdapter to the ViewPager, and a chat button click builds a chat URL and saves a session
 * cookie; the chat itself opens only when setCookieSubject emits. View-bound subscriptions go into
 * disposables and are cleared in onDestroyView.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.dorritor.ja.catalogue.ext.addOnTabClickListener
import com.dorritor.ja.catalogue.ext.doOnPageSelected
import com.dorritor.ja.catalogue.ext.navController
import com.dorritor.ja.catalogue.ext.urlEncode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import app.binding.FragmentProductListTabBinding
import app.config.ArgumentDelegate
import app.config.NetworkStateObserver
import app.config.Signal
import app.config.autoCleared
import app.iqchat.IqChatBalloon
import app.productlist2.CookieSetAction
import app.productlist2.ProductFilterManager
import app.productlist2.ProductPickupList
import app.productlist2.ProductPickUpTabViewModel
import app.productlist2.ProductTabList
import app.productlist2.ProductTopViewModel
import app.productlist2.ProductCatalogL3List
import app.productlist2.ProductCategoryTabViewModel
import app.productlist2.ProductCatalogL3ListViewModel
import app.productlist2.ProductListContract
import app.productlist2.ReplaceCategoryViewModel
import app.productfilter.SearchSuggestType
import app.error.BaseSearchViewModel
import app.menu.BaseGlobalMenuFragment
import app.api.ApiEndpoint
import app.ui.listener.LayoutChangeListener
import app.account.presenter.AppPageType
import storeselection.StoreSelectionKey as StoreSelectionScenario
import app.productlist.ExpandAppBarOnTab as TabClickListener
import app.productlist.BannerListObserver as ChildErrorListener
import app.productlist.StationLinkClickListener as PageChangeListener
import java.util.concurrent.TimeUnit

/**
 * 商品リスト画面（タブをもつ）
 */
class ProductListTabFragment : BaseGlobalMenuFragment() {

    /**
     * Keys for the fragment arguments; the first four are read by the lazy properties below, the
     * last through ArgumentDelegate, which is given O2O.
     */
    companion object {
        private const val ARGUMENT_KEY_PRODUCT_TAB_LIST = "productTabList"
        private const val ARGUMENT_KEY_PRODUCT_PICKUP_LIST = "productPickupList"
        private const val ARGUMENT_KEY_PRODUCT_CATALOG_L3 = "productCatalogL3"
        private const val ARGUMENT_KEY_SEARCH_KIND = "search_kind"
        private const val ARGUMENT_KEY_STORE_SELECTION_SCENARIO = "store_selection_scenario"
    }

    lateinit var networkStateObserver: NetworkStateObserver

    lateinit var endpoint: ApiEndpoint

    lateinit var filterManager: ProductFilterManager

    /**
     * Lazy, so the arguments are read on first use in onAttach; a missing value or one of another
     * type gives null because of the as? cast.
     */
    val productTabList by lazy {
        arguments?.getSerializable(ARGUMENT_KEY_PRODUCT_TAB_LIST) as? ProductTabList
    }

    private val productPickupList by lazy {
        arguments?.getSerializable(ARGUMENT_KEY_PRODUCT_PICKUP_LIST) as? ProductPickupList
    }

    private val productCatalogL3 by lazy {
        arguments?.getSerializable(ARGUMENT_KEY_PRODUCT_CATALOG_L3) as? ProductCatalogL3List
    }

    private val searchKind by lazy {
        arguments?.getSerializable(ARGUMENT_KEY_SEARCH_KIND) as? SearchSuggestType
    }

    private val storeSelectionScenario by ArgumentDelegate<StoreSelectionScenario>(ARGUMENT_KEY_STORE_SELECTION_SCENARIO, StoreSelectionScenario.O2O)

    /**
     * Assigned in onAttach, so calling getScreenName earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProductListContract

    /**
     * Not reset in onDestroyView, so a rebuilt view reuses the same adapter; onCreateView also
     * uses it to tell a first creation from a view rebuilt from the back stack.
     */
    private var tabPagerAdapter: TabPagerAdapter? = null

    /**
     * Carries up-button taps, so the throttle in onViewCreated can drop repeated taps before
     * onBackPressed runs.
     */
    private val closeFragment = PublishSubject.create<Signal>()

    var binding by autoCleared<FragmentProductListTabBinding>()

    /**
     * Any view model that is not a ProductCategoryTabViewModel reports "ProductPickUp".
     */
    override fun getScreenName(): String =
        when (viewModel) {
            is ProductCategoryTabViewModel -> "ProductCategory"
            else -> "ProductPickUp"
        }

    override fun onDestroyView() {
        // The subscriptions of onViewCreated end with the view; clear() rather than dispose()
        // leaves the container usable for the next view's.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeFragment.onNext(Signal)
                true
            }
            else -> false
        }
    }

    override fun setUpViews() {
        firebaseAnalyticsManager.sendEvent(
                "header_menu",
                "click_cart"
        )
    }

    override fun isEnabled(): Boolean = false

    lateinit var tabListVm: ProductTopViewModel

    private var iqChatBalloon: IqChatBalloon? = null
    /**
     * True only when a pickup list argument was given; pickup mode skips the speech bubble, its
     * display log and the scrollable tab mode.
     */
    val isPickupMode get() = productPickupList != null

    override fun onPause() {
        super.onPause()
        // In pickup mode showIqBubble is left untouched on pause.
        if (!isPickupMode) {
            tabListVm.showIqBubble.onNext(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current searchText on every resume, then outside pickup mode restores
        // the bubble from the value stored in showIqBubbleSubject.
        tabListVm.update(tabListVm.searchText)
        if (!isPickupMode) {
            tabListVm.showIqBubble.onNext(tabListVm.showIqBubbleSubject.get())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks run in order, so pickup wins over L3: with both a pickup list and an L3 list,
        // ProductPickUpTabViewModel is chosen. The provider is scoped to this fragment, so a later
        // attach gets back the same instances.
        viewModel = when {
            productPickupList != null -> ViewModelProvider(this, viewModelFactory)[ProductPickUpTabViewModel::class.java]
            productCatalogL3 != null -> ViewModelProvider(this, viewModelFactory)[ProductCatalogL3ListViewModel::class.java]
            else -> ViewModelProvider(this, viewModelFactory)[ProductCategoryTabViewModel::class.java]
        }
        tabListVm = ViewModelProvider(this, viewModelFactory)[ProductTopViewModel::class.java]
        // All three lists are passed, nulls included; the view model gets no other hint of which
        // mode it is in.
        viewModel.update(productTabList, productPickupList, productCatalogL3, storeSelectionScenario)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductListTabBinding.inflate(
            inflater,
            container,
            false
        ).also {
            it.viewModel = tabListVm
        }

        // A session id is taken each time the view is created; the chat click later sends it as
        // the fr-app-session-id cookie.
        tabListVm.sessionId = tabListVm.productTabUseCase.sessionId()

        // After rotation savedInstanceState is non-null, and after a return from the back stack
        // the adapter is non-null; either way the filters survive.
        if (savedInstanceState == null && tabPagerAdapter == null) {
            // Filters are shared between product lists, so a fresh screen starts without any.
            filterManager.run {
                // The lists belong to the ProductFilterManager companion, yet run still reads
                // filterManager, so it must be assigned before this point.
                ProductFilterManager.selectedFilters.clear()
                ProductFilterManager.appliedFilters.clear()
                ProductFilterManager.savedFilters.clear()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.show()
            }
        }

        // throttleFirst passes the first signal and drops others inside 400 ms, so taps at 0 ms
        // and 200 ms cause one back press.
        closeFragment
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribeBy { requireActivity().onBackPressed() }
            .addTo(disposables)

        // Everything in this block runs again on each emission: the title, the adapter binding,
        // the tab click listener and a new childErrors subscription.
        viewModel.tabList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tabList ->
                val context = context
                // The title falls back from the text to the string resource, then to null, which
                // also results when the fragment has no context.
                binding.toolbar.title = tabList.title ?: tabList.titleRes?.let {
                    context?.getString(it)
                }

                val isNewAdapter = tabPagerAdapter == null
                if (isNewAdapter) {
                    tabPagerAdapter = TabPagerAdapter(
                        childFragmentManager,
                        searchKind,
                        tabList.items,
                        productTabList != null,
                        storeSelectionScenario
                    ).also {
                        it.listener = TabSelectionListener(tabList, this)
                    }

                    // This title later becomes the category parameter of the chat URL; it is set
                    // only when the adapter is created.
                    tabListVm.title = tabList.title ?: tabList.titleRes?.let {
                        requireContext().getString(it)
                    }
                }
                // Set even when the adapter already exists, because a rebuilt view has a new
                // ViewPager with no adapter.
                binding.viewPager.adapter = tabPagerAdapter

                binding.tab.setupWithViewPager(binding.viewPager)
                binding.tab.addOnTabClickListener(TabClickListener(this))
                if (!isPickupMode) {
                    binding.tab.tabMode = TabLayout.MODE_SCROLLABLE
                }
                // Preselects only with a new adapter, so a tab chosen earlier survives view
                // recreation; if selectedId matches the item at index 2, tab 2 is selected.
                tabList.items.forEachIndexed { index, it ->
                    if (isNewAdapter) {
                        if (tabList.selectedId == it.id) {
                            binding.tab.getTabAt(index)?.select()
                        }
                    }
                }

                // Tab screen analytics are sent only in pickup mode. The bounds check skips
                // logging when no tab is selected or the position is past the end of the list.
                if (isPickupMode) {
                    // 商品リスト画面のタブ表示画面アナリティクス送信
                    if (binding.tab.selectedTabPosition in tabList.items.indices) {
                        val tab = tabList.items[binding.tab.selectedTabPosition]
                        tab.genderKey?.let { genderKey ->
                            firebaseAnalyticsManager.logTabScreen(this, genderKey, tab.classKey)
                        }
                    }
                    binding.viewPager.doOnPageSelected(PageChangeListener(tabList, this))
                }
                // Errors from the child pages go to ChildErrorListener on the main thread.
                tabListVm.childErrors()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = ChildErrorListener(this))
                    .addTo(disposables)
            }
            .addTo(disposables)

        (viewModel as? ReplaceCategoryViewModel)?.let {
            // Pops the nav stack back to its root before navigating; with no navController,
            // navigation still happens on top of the current stack.
            it.replaceCategory
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { category ->
                    navController?.let { controller ->
                        controller.stack.popTo(controller.root)
                    }
                    navigator.navigateTo(category)
                }
                .addTo(disposables)
        }

        tabListVm
            .iqButtonClicked
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { nav ->
                tabListVm.url =
                    tabListVm.run {
                        "${endpointProvider.endpointUrl()}?" +
                            "pageInfo=${AppPageType.PAGE_L3.value}" +
                            "&appType=${AppPageType.APP_TYPE_NATIVE.value}" +
                            "&gender=$gender" +
                            "&category=${title.urlEncode()}" +
                            "&subCategory=${subCategory.urlEncode()}" +
                            "${categoryName?.let { "&cxPageName=$it" } ?: ""}" +
                            "&abPatternName=${abPatternName}"
                    }

                // Tied to tabListVm.disposables, so the cookie save can finish after this view is
                // destroyed; on completion CookieSetAction receives tabListVm.
                endpoint.url(blur = false).let { url ->
                    tabListVm.productTabUseCase
                        .saveCookie(url, "fr-app-session-id=${tabListVm.sessionId}")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onComplete = CookieSetAction(tabListVm))
                        .addTo(tabListVm.disposables)
                }
                // Idle is logged as an icon click and Navigate as a bubble click; any other action
                // logs nothing.
                if (nav == BaseSearchViewModel.ViewAction.Idle) {
                    firebaseAnalyticsManager.logIqIconClick("l3")
                }
                if (nav == BaseSearchViewModel.ViewAction.Navigate) {
                    firebaseAnalyticsManager.logIqChatBubbleClick("l3")
                }
            }
            .addTo(disposables)

        tabListVm.setCookieSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Opens the URL stored by the latest click handler above.
                navigator.openIqChat(tabListVm.url)
            }
            .addTo(disposables)

        tabListVm.showProductIqSpeechBubbleSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                showSpeechBubble(it)
            }
            .addTo(disposables)

        // Without observeOn, this runs on whichever thread emits; true is logged as a display only
        // outside pickup mode.
        tabListVm.showIqBubble
            .hide()
            .subscribe {
                if (it) {
                    if (!isPickupMode) {
                        firebaseAnalyticsManager.logIqDisplay()
                    }
                }
            }
            .addTo(disposables)
        binding.iqChatLayout.iqChatButton.addOnLayoutChangeListener(LayoutChangeListener(this))

        // Pickup mode sets the stored bubble flag to false before onLoad.
        if (isPickupMode) {
            tabListVm.showIqBubbleSubject.set(false)
            tabListVm.onLoad()
        }
    }

    /**
     * The balloon already on screen is closed and dropped first, so null or empty text just hides
     * it. In pickup mode no balloon is built and the stored flag is set to false. Without a
     * context nothing is shown and iqChatBalloon stays null.
     */
    fun showSpeechBubble(text: String?) {
        // Close the balloon that is currently shown before a new one is created.
        iqChatBalloon?.let { chatBalloon ->
            val balloon = chatBalloon.balloon
            balloon.dismiss()
            balloon.onDestroy(chatBalloon.anchor)
        }
        iqChatBalloon = null
        if (text.isNullOrEmpty()) {
            return
        }

        if (isPickupMode) {
            tabListVm.showIqBubbleSubject.set(false)
            return
        }

        context?.let { context ->
            iqChatBalloon = IqChatBalloon.Builder
                .create(context, this, -1L)
                .also { chatBalloon ->
                    chatBalloon.show(
                        buttonView = binding.iqChatLayout.iqChatButton,
                        text = text,
                        onBalloonDismiss = {
                            tabListVm.onIqChatOpen()
                        },
                        onBalloonClick = {
                            tabListVm.onIqChatClose()
                        }
                    )
                }
        }
    }
}
