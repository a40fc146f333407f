/*
 * Runs the search screen inside a parent fragment and switches between a suggestion and history
 * panel and a product result panel that slides up from the bottom. onAttach gets the shared view
 * models, sets the list view model's key from the "parent_type" argument and starts its query
 * stream. onCreateView inflates the binding, and onViewCreated builds the adapters and subscribes
 * Rx streams that turn view-model events into searches, navigation, dialogs and analytics. Most of
 * these subscriptions go into disposables, which onDestroyView clears. Changes to the list view
 * model's loading flag drive visibilityListener, which animates between the two panels.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker2 as AnalyticsTracker
import app.binding.SearchContentsBinding
import app.account.presenter.Taxonomy as CategoryLevel
import app.config.AppStateBase
import app.config.CountryCode
import app.config.DebouncedBooleanSource
import app.config.DeepLinkRouter2 as DeepLinkRouter
import app.config.NetworkStateObserver
import app.config.autoCleared
import app.config.debounceClicks
import app.data.RegionInfo
import app.design.LayoutItem
import app.torrano.TorraNoActionMenuDialog
import app.ui.listener.storeUseCase
import app.filter.model.ProductAggregations2
import app.filter.section.FilterGroup
import app.filter.section.HistoryType
import app.filter.section.SearchHistory
import app.filter.section.Suggestion
import app.filter.ui.ProductsEmptyHandler
import app.filter.ui.ResetFlagsAction
import app.filter.ui.SearchViewModel2
import app.filter.ui.SuggestionCountUpdater
import app.filter.ui.TrendingWordsResultHandler
import app.home2.HomeNavViewModel
import app.home2.HomePresenter
import app.home3.DeepLinkHandler
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.api.ApiEndpoint
import app.prefs.SessionStore
import product.sort.SortFragment
import app.productfilter.SearchSuggestType as SearchSource
import app.productfilter.SearchSuggestionTab
import app.productlist.PaddingItemDecoration
import app.productlist2.LoadingPropertyChangedListener
import app.productlist2.ProductListResetHandler
import app.productlist2.QueryFilter
import app.productlist2.SearchErrorHandler
import app.productlist2.SearchResetHandler
import app.productlist2.SearchViewModel
import app.search.filter.FilterSectionItem
import app.search.filter.SearchFilterDialogFragment
import app.search.filter.SingleFilterFragment
import com.quamenix.design.paging.PagingAdapter
import com.google.android.material.tabs.TabLayout
import com.dorritor.ja.catalogue.ext.displayHeight
import com.dorritor.ja.catalogue.ext.hideKeyboard
import com.dorritor.ja.catalogue.ext.isEmptyOrNull
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.ja.catalogue.ext.throttleClicks
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Its Lifecycle part does nothing: isEnabled always returns true, and release and refresh have
 * empty bodies.
 */
class SearchContentsFragment : Fragment(), MarkerInterface, Lifecycle {

    companion object

    @Inject
    lateinit var apiParameter: RegionInfo

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker

    @Inject
    lateinit var networkStateObserver: NetworkStateObserver

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    @Inject
    lateinit var regionPreferences: SessionStore

    /**
     * Assigned in onAttach from regionPreferences.resolveLanguage() and passed to every
     * FilterSectionItem in onViewCreated, so it must be set before the view is built.
     */
    lateinit var region: CountryCode

    @Inject
    lateinit var featureFlagsConfiguration: AppStateBase

    @Inject
    lateinit var endpoint: ApiEndpoint

    /**
     * Cleared in onDestroyView and filled again by the next onViewCreated; the
     * doubleClickPreventer subscription is held here too.
     */
    val disposables = CompositeDisposable()

    /**
     * viewModel and keywordProductListViewModel come from the parent fragment's ViewModelProvider,
     * so the parent and its other children share them; all five are assigned in onAttach, before
     * any view code reads them.
     */
    lateinit var viewModel: SearchViewModel2
    lateinit var keywordProductListViewModel: SearchViewModel
    lateinit var globalNavigationViewModel : HomeNavViewModel
    lateinit var storeSelectionViewModel: StoreSelectionViewModel
    lateinit var homeUriListenerViewModel: HomePresenter

    /**
     * Starts as null and is filled from keywordProductListViewModel.filters on the first filter
     * click that finds it null or empty; after that the cached list goes to every filter dialog.
     */
    var searchFilters: List<ProductAggregations2.Color2>? = null

    /**
     * Its order must match the pager tabs: trackTypeaheadClick and the tab listener index this
     * list by tab position, and a new SearchSuggestType needs a branch in trackTypeaheadClick's
     * exhaustive when.
     */
    val tabs = listOf(
        SearchSuggestionTab(R.string.text_all, SearchSuggestType.KEYWORDS),
        SearchSuggestionTab(R.string.text_category, SearchSuggestType.CATEGORY),
        SearchSuggestionTab(R.string.text_search_feature_tab, SearchSuggestType.FEATURES)
    )

    /**
     * Created in onViewCreated before setupCarouselSection gives it its sections; the history and
     * trending-word subscriptions read those sections later.
     */
    lateinit var helper: SearchScreenAdapters
    /**
     * Positions here match adapter positions in the filter list, which storeFilterChanges uses to
     * refresh the STORE row.
     */
    val sectionItems =  ArrayList<FilterSectionItem>()
    /**
     * Set in onCreateView and read from onViewCreated and every callback that touches views.
     */
    var binding: SearchContentsBinding by autoCleared()

    /**
     * The event action comes from the tab selected now, not from tabLabel, which is sent only as
     * the label. For example, with tab 1 selected and tabLabel "keywords", the action is
     * "click_typeahead_category_tab" and the label is "keywords".
     */
    fun trackTypeaheadClick(searchWord: String?, tabLabel: String) {
        val selectedTabPosition = binding.tabLayout.selectedTabPosition
        val (label, action) = when (tabs[selectedTabPosition].type) {
            SearchSuggestType.KEYWORDS -> Pair(tabLabel, "click_typeahead_all_tab")
            SearchSuggestType.CATEGORY -> Pair(tabLabel, "click_typeahead_category_tab")
            SearchSuggestType.FEATURES -> Pair(tabLabel, "click_typeahead_feature_tab")
        }
        firebaseAnalyticsManager.sendEvent(
            displayName = "typeahead",
            eventAction = action,
            eventLabel = label,
            searchWord = searchWord
        )
    }

    /**
     * The history list uses a grid whose column count comes from R.integer.coupon_list_column_num,
     * with the adapter's span lookup so that items can span columns. The trending list scrolls
     * sideways in one row.
     */
    private fun setupCarouselSection(
        recyclerViewTrendingWords: RecyclerView,
        recyclerView: RecyclerView,
        helper: SearchScreenAdapters,
    ) {
        val historyAdapter = helper.keywordSelection
        with(recyclerView) {
            adapter = historyAdapter
            val layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.coupon_list_column_num))
            setLayoutManager(layoutManager)
            layoutManager.spanSizeLookup = historyAdapter.spanSizeLookup
        }

        with(recyclerViewTrendingWords) {
            adapter = helper.featureSelection
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            // PREVENT_WHEN_EMPTY makes RecyclerView hold back a saved scroll position until the
            // adapter has items, so restoring state before the trending words arrive does not lose
            // it.
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // New Section objects are made on each view creation and must exist before onViewCreated
        // subscribes to history and trending words, since those subscribers update these fields.
        helper.historySection = Section()
        helper.trendingWordsSection = Section()
        helper.emptySection = Section()

        // historySection goes before emptySection, so the empty-history placeholder shows under
        // the history rows in the same grid adapter.
        val sections = listOf(helper.historySection, helper.emptySection)
        helper.keywordSelection.addAll(sections)
        helper.featureSelection.add(helper.trendingWordsSection)
    }

    // Switches between the search suggestions and the product list panel
    val visibilityListener = object : Observable.OnPropertyChangedCallback() {
        // loading == true opens the result panel. It fetches products first when new search is on,
        // fades the history out and then hides it, places the panel one display height down and
        // slides it to translationY 0 after 100 ms. loading == false calls onSearchClosed, slides
        // the panel back down and hides it, and fades historyContent back in. runCatching drops
        // any exception thrown here, such as requireContext() failing when the fragment is not
        // attached.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val isLoading = keywordProductListViewModel.loading.get()
            runCatching {
                if (isLoading) {
                    if (featureFlagsConfiguration.isNewSearchEnabled()) {
                        keywordProductListViewModel.fetchProducts(true, false)
                    }
                    binding.history.root.animate().alpha(0f).withEndAction {
                        binding.history.root.visibility = View.GONE
                    }

                    // Setting y to the display height puts the panel just below the screen, so the
                    // animation to translationY 0 moves it up to its laid-out position.
                    binding.productListPanel.y = requireContext().displayHeight()
                    binding.productListPanel.animate()?.translationY(0f)?.setStartDelay(100L)?.withStartAction {
                        binding.productListPanel.visibility = View.VISIBLE
                    }?.setInterpolator(AccelerateDecelerateInterpolator())

                    // Passes -1, the same value onPause sends.
                    globalNavigationViewModel.notifyTabIndex(-1)
                    binding.resultHeader.visibility = View.VISIBLE
                } else {
                    keywordProductListViewModel.onSearchClosed()

                    binding.productListPanel.animate()?.translationY(requireContext().displayHeight())?.withEndAction {
                        binding.productListPanel.visibility = View.GONE
                    }?.setInterpolator(AccelerateDecelerateInterpolator())

                    binding.history.historyContent.animate()?.alpha(1f)?.setStartDelay(100L)?.withStartAction {
                        binding.history.historyContent.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared, not disposed: a disposed CompositeDisposable would at once dispose what
        // onViewCreated adds to it when the view is built again.
        disposables.clear()
        // onViewCreated adds this listener every time the view is built. Removing it here stops a
        // loading change after the view is gone from touching the cleared binding, and it keeps
        // the listener from being registered twice.
        keywordProductListViewModel.loading.removeOnPropertyChangedCallback(visibilityListener)
        super.onDestroyView()
    }

    /**
     * Hides the keyboard and sends -1 to the navigation view model whenever the fragment pauses,
     * whichever panel is showing.
     */
    override fun onPause() {
        activity?.hideKeyboard()

        globalNavigationViewModel.notifyTabIndex(-1)
        super.onPause()
    }

    /**
     * Order matters: helper and its sections are set up before the subscriptions below that use
     * them, and the listener on loading is added only after the product streams are subscribed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setKeywordProductListViewModel(keywordProductListViewModel)
        binding.setGlobalNavigationViewModel(globalNavigationViewModel)
        binding.history.searchBar.setViewModel(viewModel)
        binding.history.setViewModel(viewModel)
        helper = SearchScreenAdapters()
        setupCarouselSection(binding.history.trendingWordsList, binding.history.historyList, helper)

        val adapter = ProductListItemFactory(keywordProductListViewModel, resources)

        val pagingAdapter = PagingAdapter(adapter)

        // setupLoadMore hooks the paging adapter to the list so loadMore can emit. The observer
        // scrolls the list to the top when its first rows change.
        pagingAdapter.setupLoadMore(binding.productSearchList)
        pagingAdapter.registerAdapterDataObserver(ScrollOnChangeObserver(binding.productSearchList))
        val pagerAdapter = SearchSuggestionPagerAdapter(
            requireContext(),
            childFragmentManager
        )

        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The tab list is copied to the adapter after setupWithViewPager, and notifyDataSetChanged
        // makes the pager and its linked TabLayout pick up the titles.
        pagerAdapter.tabItems = tabs.toList()
        pagerAdapter.notifyDataSetChanged()

        // Starts the source that every debounceClicks call below uses; its disposable lives in
        // disposables, so it stops when the view is destroyed.
        doubleClickPreventer.start().addTo(disposables)

        val pagerTabSelectionListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as position 0, KEYWORDS, which sends no event; only the
                // category and feature tabs are tracked here.
                val type = tabs[tab?.position ?: 0].type
                when (type) {
                    SearchSuggestType.CATEGORY -> firebaseAnalyticsManager.sendEvent(
                        displayName = "typeahead",
                        eventAction = "click_tab",
                        eventLabel = "categories"
                    )
                    SearchSuggestType.FEATURES -> firebaseAnalyticsManager.sendEvent(
                        displayName = "typeahead",
                        eventAction = "click_tab",
                        eventLabel = "features"
                    )
                    else -> {}
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        }
        binding.tabLayout.addOnTabSelectedListener(pagerTabSelectionListener)

        // Each (source, keyword) pair from searchRequests logs the result screen, starts the
        // keyword search in the list view model and hides the keyboard, on the main thread.
        viewModel.searchRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (source, keyword) ->
                firebaseAnalyticsManager.logSearchResultScreen(this, keyword)
                keywordProductListViewModel.searchKeyword(source, keyword)
                requireActivity().hideKeyboard()
            }
            .addTo(disposables)

        // Only with new search on: result states for this list's key (set in onAttach from
        // "parent_type") go to ProductListResetHandler, with repeated equal states dropped by
        // distinctUntilChanged.
        if (featureFlagsConfiguration.isNewSearchEnabled()) {
            with(keywordProductListViewModel) {
                productListUseCase.getResultState(key)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .distinctUntilChanged()
                    .subscribeBy(onNext = ProductListResetHandler(this))
                    .addTo(disposables)
            }
        }

        // Logs the feature name, or "" when it is null. The deep link is routed only when the URL
        // is non-null and non-empty; the keyboard is hidden in every case.
        viewModel.openFeaturesRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { feature ->
                firebaseAnalyticsManager.logSearchResultScreen(this, feature.name ?: "")
                val url = feature.url
                if (url != null && url.isNotEmpty()) {
                    val resolver = ResolveUri(endpoint, navigator, feature.name)

                    DeepLinkRouter(resolver).observe(Uri.parse(feature.url))
                }
                requireActivity().hideKeyboard()
            }
            .addTo(disposables)

        // Each load-more signal from the paging adapter asks for the next page with
        // fetchProducts(false, true); the loading listener uses fetchProducts(true, false)
        // instead.
        pagingAdapter.loadMore
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                keywordProductListViewModel.fetchProducts(false, true)
            }
            .addTo(disposables)
        // Made with null as its second argument; ProductListBaseViewModelHelper sets its itemCount
        // on every page.
        val paddingDecoration = PaddingItemDecoration(binding.productSearchList, null)
        binding.productSearchList.addItemDecoration(paddingDecoration)

        // Each product page is filtered and handed to the paging adapter by
        // ProductListBaseViewModelHelper, which also copies isLoading into hasQuery.
        keywordProductListViewModel.products
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ProductListBaseViewModelHelper(paddingDecoration, pagingAdapter, this)
            ).addTo(disposables)

        // The query-relaxation event is sent only when at least one suggestion group has items. An
        // empty list, or a list of empty groups, sends nothing, but loading is still marked
        // complete.
        keywordProductListViewModel.querySuggestions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { newList ->
                val aliasList = newList.filter {
                    it.items.isNotEmpty()
                }
                if (aliasList.isNotEmpty()) {
                    firebaseAnalyticsManager.sendEvent(
                        displayName = "queryrelaxation",
                        eventAction = "display_queryrelaxation",
                        searchWord = keywordProductListViewModel.query
                    )
                }
                pagingAdapter.setLoadCompleted(true) }
            .addTo(disposables)

        // Each paging state is handed to the paging adapter as a query change.
        keywordProductListViewModel.pagingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                pagingAdapter.onQueryChanged(it)
            }.addTo(disposables)

        keywordProductListViewModel.loading.addOnPropertyChangedCallback(visibilityListener)

        // A preset keyword opens a new ProductSearchActivity whose extras hold the query as preset
        // aggregations and from_deep_link set to true.
        keywordProductListViewModel.presetKeywordClicks
            .debounceClicks(doubleClickPreventer)
            .throttleClicks(resources)
            .subscribeBy { q ->
                val pre = SearchViewModel.PresetAggregations(query = q)
                startActivity(
                    Intent(requireContext(), ProductSearchActivity::class.java).apply {
                        putExtra("preset_aggregations", pre)
                        putExtra("from_deep_link", true)
                    }
                )
            }.addTo(disposables)

        // The detail page opens only if the layout manager still has a view at the clicked
        // position; a click for a row that is no longer laid out is dropped.
        keywordProductListViewModel.productClicks
            .debounceClicks(doubleClickPreventer)
            .throttleClicks(resources)
            .subscribeBy (onNext ={
                val( pos, product) = it
                if (binding.productSearchList.layoutManager?.findViewByPosition(pos) != null) {
                    navigator.openProductDetail(
                        product.itemCode,
                        from = "Search",
                        trackingCode = product.trackingCode
                    )
                }
            })
            .addTo(disposables)

        // Unlike productClicks, image clicks open the detail page without checking that the row is
        // still laid out.
        keywordProductListViewModel.productImageClicks
            .debounceClicks(doubleClickPreventer)
            .throttleClicks(resources)
            .subscribeBy (onNext = {
                navigator.openProductDetail(
                    it.second.itemCode,
                    from = "Search",
                    trackingCode = it.second.trackingCode
                )
            }).addTo(disposables)

        // Disposes the view model's favoriteDisposables and then shows a new action-menu dialog
        // under this fragment's childFragmentManager with an empty tag. The dialog's item-click
        // and destroyed events are handled by FavoriteItemClickHandler and
        // FavoriteDialogDestroyedHandler.
        keywordProductListViewModel.favoriteClicks
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy { (favoriteItemCode, torraNoId) ->
                keywordProductListViewModel.favoriteDisposables.dispose()
                TorraNoActionMenuDialog.ActionMenuFactory
                    .newInstance(favoriteItemCode, torraNoId)
                    .apply {
                        favoriteItemClickEvent.observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = FavoriteItemClickHandler(this))
                            .addTo(disposables)
                        onDestroyed.observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = FavoriteDialogDestroyedHandler(this@SearchContentsFragment))
                            .addTo(disposables)
                    }
                    .show(childFragmentManager, "")
            }.addTo(disposables)

        // A single Section backs the suggestion list; SuggestionsUpdater changes its contents as
        // the repository emits.
        val suggestionSection = Section()
        val suggestionAdapter = GroupAdapter<GroupieViewHolder>()
        suggestionAdapter.add(suggestionSection)
        binding.suggestionList.adapter = suggestionAdapter

        viewModel.repository.suggestions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = SuggestionsUpdater(suggestionSection, this))
            .addTo(disposables)

        // suggestionCountUpdater sees the full state before it is mapped to its history list. No
        // observeOn is applied, so this chain runs on the thread the repository emits on.
        val suggestionCountUpdater = SuggestionCountUpdater(viewModel)
        viewModel.repository.searchHistoryState()
            .doOnNext { suggestionCountUpdater(it) }
            .map { it.searchHistories }
            .subscribeBy { suggestions ->
                val buffer = this.helper
                val viewModel = this.viewModel
                // A non-empty list removes the placeholder and draws rows. Every row but the last
                // gets true as its third argument: for 3 histories the flags are true, true,
                // false. An empty list puts in the cell_history_empty placeholder and clears the
                // rows.
                if (suggestions.isNotEmpty()) {
                    buffer.emptySection.removePlaceholder()
                    val lastIndex = suggestions.size - 1
                    val viewItems = suggestions.mapIndexed { index, history ->
                        SearchScreenAdapters.SearchHistoryItem(
                            history,
                            viewModel, index != lastIndex,
                        )
                    }
                    // notifyDataSetChanged follows the diffed update and redraws the whole grid
                    // adapter, which also holds emptySection.
                    buffer.historySection.update(viewItems, true)
                    buffer.keywordSelection.notifyDataSetChanged()
                } else {
                    buffer.emptySection.setPlaceholder(
                        LayoutItem(
                            R.layout.cell_history_empty,
                            1
                        )
                    )
                    buffer.historySection.update(emptyList(), true)
                }
            }.addTo(disposables)

        // Only with trending words on. The visibility subscription goes into
        // viewModel.disposables, not this fragment's, so onDestroyView does not clear it.
        if (featureFlagsConfiguration.isTrendingWordsEnabled()) {
            viewModel.isTrendingWordsVisible.set(true)
            val repository = viewModel.repository
            val resetFlagsAction = ResetFlagsAction(viewModel)
            repository.trendingWordsVisibility()
                .observeOn(viewModel.uiScheduler)
                .subscribe { resetFlagsAction(it) }
                .addTo(viewModel.disposables)

            val trendingWordsResultHandler = TrendingWordsResultHandler(viewModel)
            // trendingWordsResultHandler runs in doOnSuccess, before observeOn, so it runs on the
            // thread the fetch emits on rather than the main thread. Errors are ignored, a null
            // result or word list leaves the section as it is, and words without a URL are left
            // out.
            repository.fetchTrendingWords()
                .doOnSuccess { trendingWordsResultHandler(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { }, onSuccess = success@{ envelope ->
                    val buffer = this.helper
                    val suggestions = envelope.result?.words ?: return@success
                    val activity = requireActivity()
                    val trendingWordItems = suggestions.filter {
                        it.url != null
                    }.map {
                        SearchScreenAdapters.TrendingWordItem(
                            it,
                            keywordProductListViewModel,
                            activity,
                            viewModel
                        )
                    }
                    buffer.trendingWordsSection.update(trendingWordItems, true)
                })
                .addTo(disposables)
        }

        // A trending-word request only sends an analytics event with the title as its label;
        // nothing here starts a search.
        viewModel.trendingWordsRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { titleText ->
                firebaseAnalyticsManager.sendEvent(
                    displayName = "search_by_trendword",
                    eventAction = "click_search_box",
                    eventLabel = titleText
                )
            }
            .addTo(disposables)

        // Replays a saved history entry by type. A keyword is pushed to recentSearches and
        // searched again. A feature goes through openFeaturesRequests (handled above), a category
        // through navigateToSkuList and a link through navigateToCategoryUri, and each of those
        // three saves the entry again. Any other type is ignored.
        viewModel.openHistory
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy { historyItem ->
                val viewModel = this.viewModel
                when (historyItem.type) {
                    HistoryType.KEYWORD -> {
                        val keyword = historyItem.keyword
                        viewModel.recentSearches.onNext(keyword)
                        viewModel.requestSearch(SearchSource.HistoryKeyword, keyword)
                    }
                    HistoryType.FEATURE -> {
                        val feature = Suggestion.Feature(historyItem.featureName, historyItem.url, null)
                        viewModel.openFeaturesRequests.onNext(feature)
                        viewModel.saveHistory(historyItem)
                    }
                    HistoryType.CATEGORY -> {
                        val gender = historyItem.gender
                        // Missing gender or category ids become 0, while the subcategory id stays
                        // nullable and findCategories gets the raw, possibly null, category id.
                        val genderId = gender?.id ?: 0
                        val category = historyItem.category
                        val categoryId = category?.id ?: 0
                        val navigation = SearchViewModel2.CategoryNavigation(
                            genderId,
                            categoryId,
                            historyItem.categoryTitle,
                            historyItem.subcategory?.id,
                            viewModel.categoryProvider.findCategories(CategoryLevel.CATEGORY, category?.id),
                            gender?.name,
                            gender?.key,
                            category?.key
                        )
                        viewModel.navigateToSkuList.onNext(Pair(SearchSource.HistoryCategory, navigation))
                        viewModel.saveHistory(historyItem)
                    }
                    HistoryType.LINK -> {
                        viewModel.navigateToCategoryUri.onNext(historyItem.url)
                        viewModel.saveHistory(historyItem)
                    }
                    else -> {}
                }
            }
            .addTo(disposables)

        // Builds category navigation from a typeahead suggestion with null gender and category
        // keys, unlike the history path, which passes both keys. The saved history keeps each
        // level only when its name is non-null, and it stores the suggestion type as its ordinal.
        viewModel.openSuggestionCategory
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy { suggestion ->
                val viewModel = this.viewModel
                val gender = suggestion.gender
                val category = suggestion.category
                val subcategory = suggestion.subcategory
                val navigation = SearchViewModel2.CategoryNavigation(
                    gender.id,
                    category.id,
                    category.name,
                    subcategory?.id,
                    suggestion.categories,
                    gender.name,
                    null,
                    null
                )
                viewModel.navigateToSkuList.onNext(Pair(SearchSource.SuggestCategory, navigation))
                viewModel.saveHistory(
                    SearchHistory(
                        type = HistoryType.CATEGORY,
                        gender = gender.name?.let { SearchHistory.Category(gender.id, it, gender.key) },
                        category = category.name?.let { SearchHistory.Category(category.id, it, category.key) },
                        subcategory = subcategory?.name?.let { SearchHistory.Category(subcategory.id, it, null) },
                        suggestType = suggestion.type.ordinal
                    )
                )
            }.addTo(disposables)

        // isSuggestionSelected is set on the fragment's viewModel before the local of the same
        // name is declared. A null keyword becomes "" in the search request, recentSearches and
        // the saved history, and the history gets the current time.
        viewModel.openSuggestionKeyword
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy { item ->
                viewModel.isSuggestionSelected.set(true)
                trackTypeaheadClick(item.keyword, "keywords")
                val viewModel = this.viewModel
                viewModel.searchRequests.onNext(Pair(SearchSource.HistoryKeyword, item.keyword ?: ""))
                viewModel.isFeatureSelected.set(false)
                viewModel.recentSearches.onNext(item.keyword ?: "")
                viewModel.saveHistory(
                    SearchHistory(
                        type = HistoryType.KEYWORD,
                        keyword = item.keyword ?: "",
                        timestamp = System.currentTimeMillis(),
                        gender = item.genderName?.let { SearchHistory.Category(item.genderId, it, null) }
                    )
                )
            }.addTo(disposables)

        // A typeahead feature goes through openFeaturesRequests (handled above), marks a feature
        // as selected and is saved as FEATURE history, with "" for a null name or URL.
        viewModel.openSuggestionFeature
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy {
                trackTypeaheadClick(it.name, "features")
                val viewModel = this.viewModel
                viewModel.openFeaturesRequests.onNext(it)
                viewModel.isFeatureSelected.set(true)
                viewModel.saveHistory(
                    SearchHistory(
                        type = HistoryType.FEATURE,
                        keyword = it.name ?: "",
                        url = it.url ?: ""
                    )
                )
            }.addTo(disposables)

        // A taxonomy suggestion is tracked under the "categories" label and passed to
        // selectCategory with false.
        viewModel.openSuggestionTaxonomy
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy {
                trackTypeaheadClick(it.label, "categories")
                viewModel.selectCategory(it, false)
            }.addTo(disposables)

        // Search Filter section
        val sectionWrapperAdOne = GroupAdapter<GroupieViewHolder>()

        // This order is the on-screen order. STORE and PRICE appear only when their flags are on,
        // which shifts the positions of the groups after them. A view built again starts a new list.
        sectionItems.clear()
        if (keywordProductListViewModel.featureFlags.isStoreFilterEnabled()) {
            sectionItems.add(FilterSectionItem(FilterGroup.STORE, keywordProductListViewModel, region, true))
        }
        sectionItems.add(FilterSectionItem(FilterGroup.TAXONOMY, keywordProductListViewModel, region, true))
        sectionItems.add(FilterSectionItem(FilterGroup.SIZE, keywordProductListViewModel, region, true))
        sectionItems.add(FilterSectionItem(FilterGroup.COLOR, keywordProductListViewModel, region, true))
        if (keywordProductListViewModel.featureFlags.isPriceFilterEnabled()) {
            sectionItems.add(FilterSectionItem(FilterGroup.PRICE, keywordProductListViewModel, region, true))
        }
        sectionItems.add(FilterSectionItem(FilterGroup.OTHER, keywordProductListViewModel, region, true))
        // With both flags on, the positions are STORE 0, TAXONOMY 1, SIZE 2, COLOR 3, PRICE 4 and
        // OTHER 5. With the store flag off, TAXONOMY is at 0 and the STORE lookup below finds
        // nothing.
        sectionWrapperAdOne.addAll(sectionItems)
        binding.filter.filterList.adapter = sectionWrapperAdOne
        // End of Search Filter section

        keywordProductListViewModel.filterClicks.observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .throttleFirst(400L, TimeUnit.MILLISECONDS).subscribeBy {
                // throttleFirst lets one click through and drops others for 400 ms. The first
                // click that finds searchFilters null or empty copies the view model's filters
                // into it and into appliedFilters. Later clicks reuse the cached list while it is
                // non-empty.
                if (searchFilters.isEmptyOrNull()) {
                    val filters = keywordProductListViewModel.filters
                    searchFilters = filters
                    keywordProductListViewModel.appliedFilters = filters
                }
                val selected = searchFilters
                val dialog =
                    SearchFilterDialogFragment().apply {
                        selectedFilters = selected
                        arguments = Bundle().apply {
                            putBoolean("from_text_search", true)
                            putBoolean("form_target_Key_search", false)
                        }
                    }
                // Shown on the parent fragment's childFragmentManager, so the parent, not this
                // fragment, owns the dialog.
                dialog.show(requireParentFragment().childFragmentManager, "")

            }.addTo(disposables)

        // Opens the single-filter sheet for the clicked item with true and false as its flags, on
        // the parent's childFragmentManager.
        keywordProductListViewModel.singleFilterClicks.observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .throttleFirst(400L, TimeUnit.MILLISECONDS).subscribeBy {
                SingleFilterFragment.newInstance(it, true, false)
                    .show(requireParentFragment().childFragmentManager, "")
            }.addTo(disposables)

        // Opens the sort sheet created for "keyword" on the parent's childFragmentManager, at most
        // once per 400 ms.
        keywordProductListViewModel.sortClicks.observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .throttleFirst(400L, TimeUnit.MILLISECONDS).subscribeBy {
                SortFragment.Factory.create("keyword").show(requireParentFragment().childFragmentManager, "")
            }.addTo(disposables)

        // Navigation clicks reset the activity-scoped navigation view model.
        keywordProductListViewModel.navigationClicks.observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .throttleFirst(400L, TimeUnit.MILLISECONDS).subscribeBy {
                globalNavigationViewModel.resetNavigation()
            }.addTo(disposables)

        keywordProductListViewModel.storeClicks.observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .throttleFirst(400L, TimeUnit.MILLISECONDS).subscribeBy {
                navigator.openStoreSelection()
            }.addTo(disposables)

        // Store-detail clicks are debounced but, unlike the other clicks here, have no 400 ms
        // throttle.
        keywordProductListViewModel.storeDetailClicks.observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy {
                navigator.openStoreDetail()
            }.addTo(disposables)

        // Hides the keyboard on the main thread whenever the list view model asks for it.
        keywordProductListViewModel.hideKeyboardEvents.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            requireActivity().hideKeyboard()
        }.addTo(disposables)

        // Category navigation from history or suggestions, throttled by throttleClicks; each field
        // of CategoryNavigation goes to openCategory, with the source second.
        viewModel.navigateToSkuList.throttleClicks(resources).subscribeBy {
            val (source, nav) = it
            navigator.openCategory(
                nav.genderId,
                nav.categoryId,
                source,
                nav.subcategoryId,
                nav.categoryName,
                nav.genderKey,
                nav.categoryKey,
                nav.categories
            )
        }.addTo(disposables)

        // Each URI gets a new DeepLinkHandler built with the current home URI. Web and category
        // URIs pass null as the last argument; only native URIs pass a value.
        viewModel.navigateToWebUri
            .throttleClicks(resources)
            .subscribeBy {
                val handler = DeepLinkHandler(
                    navigator,
                    requireActivity(),
                    featureFlagsConfiguration,
                    homeUriListenerViewModel.homeState().uri,
                    apiParameter,
                    endpoint,
                    null
                )
                DeepLinkRouter(handler).observe(Uri.parse(it))
            }.addTo(disposables)

        // Each emission is a pair: the first value is the URI string to parse and the second
        // becomes the handler's last argument.
        viewModel.navigateToNativeUri
            .throttleClicks(resources).subscribeBy {
                val handler = DeepLinkHandler(
                    navigator,
                    requireActivity(),
                    featureFlagsConfiguration,
                    homeUriListenerViewModel.homeState().uri,
                    apiParameter,
                    endpoint,
                    it.second
                )
                DeepLinkRouter(handler).observe(Uri.parse(it.first))
            }.addTo(disposables)

        // History LINK entries arrive here with their saved URL.
        viewModel.navigateToCategoryUri
            .throttleClicks(resources).subscribeBy {
                val handler = DeepLinkHandler(
                    navigator,
                    requireActivity(),
                    featureFlagsConfiguration,
                    homeUriListenerViewModel.homeState().uri,
                    apiParameter,
                    endpoint,
                    null
                )
                DeepLinkRouter(handler).observe(Uri.parse(it))
            }.addTo(disposables)

        // Refreshes only the STORE row. indexOfFirst gives -1 when the store flag left STORE out,
        // and then nothing is refreshed.
        keywordProductListViewModel.storeFilterChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                val pos = sectionItems.indexOfFirst {
                    it.group == FilterGroup.STORE
                }
                if (pos >= 0) {
                    binding.filter.filterList.adapter?.notifyItemChanged(pos)
                }
            }.addTo(disposables)

        // Each error event shows an error with a retry action on the root view, using the list
        // view model and the network observer. No observeOn is applied here.
        keywordProductListViewModel.errorEvents()
            .subscribe {
                showErrorWithRetry(
                    it,
                    binding.root,
                    keywordProductListViewModel,
                    networkStateObserver
                )
            }
            .addTo(disposables)

        // ProductsEmptyHandler runs for each content update; the subscription goes into
        // viewModel.disposables, so onDestroyView leaves it in place.
        viewModel.repository.contentUpdates()
            .subscribeBy(onNext = ProductsEmptyHandler(viewModel))
            .addTo(viewModel.disposables)

        // The focus request is posted, so it runs after the work already queued on the main
        // thread.
        binding.root.post {
            binding.root.requestFocus()
        }

        // Runs at the end of every onViewCreated.
        storeSelectionViewModel.storeUseCase.setFromSearch(false)
    }

    /**
     * View models are taken here because onAttach runs before onCreateView. requireParentFragment
     * throws if this fragment is not nested, and checkNotNull throws IllegalStateException when
     * the "parent_type" argument is missing. The key is set before the query subscription and
     * initialize(), so both already see it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel =
            ViewModelProvider(requireParentFragment(), viewModelFactory).get(SearchViewModel2::class.java)
        keywordProductListViewModel =
            ViewModelProvider(requireParentFragment(), viewModelFactory).get(SearchViewModel::class.java)
        globalNavigationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
        storeSelectionViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(StoreSelectionViewModel::class.java)
        homeUriListenerViewModel = ViewModelProvider(this, viewModelFactory).get(HomePresenter::class.java)

        region = regionPreferences.resolveLanguage()

        val parentType = checkNotNull(arguments?.getString("parent_type"))
        with(keywordProductListViewModel) {
            key = parentType
            // Queries that pass QueryFilter go to SearchResetHandler on the view model's
            // schedulers, and errors go to SearchErrorHandler.
            querySubject
                .filter { QueryFilter(it) }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                    onError = SearchErrorHandler,
                    onNext = SearchResetHandler(this)
                )
                .addTo(disposables)
            bindLoading(loading)
            initialize()

            listState.addOnPropertyChangedCallback(
                LoadingPropertyChangedListener(listState, this)
            )
        }
    }

    /**
     * Always true.
     */
    override fun isEnabled(): Boolean =
        true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with an inflater from the fragment's context rather than the one passed in, and
        // does not attach to the container; the fragment manager adds the returned root.
        binding = SearchContentsBinding.inflate(LayoutInflater.from(context), container, false)
        binding.swipeRefresh.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        return binding.root
    }

    /**
     * Has an empty body, like refresh below.
     */
    override fun release() {
    }

    override fun refresh() {
    }

    // Brings the product list back to the top when its first rows change
    class ScrollOnChangeObserver(val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

        /**
         * Only a change that starts at position 0 scrolls to the top. The scroll is posted so it
         * runs after the adapter update has been handled.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                recyclerView.post { recyclerView.scrollToPosition(0) }
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // A new first page inserted at position 0 scrolls to the top, and so does any insert
            // reported with zero items. A load-more page inserted lower down, say 20 items at
            // position 40, leaves the scroll position alone.
            if (positionStart == 0 || itemCount == 0) {
                recyclerView.post { recyclerView.scrollToPosition(0) }
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // Removing rows from the top also scrolls to the top; removals further down do not.
            if (positionStart == 0) {
                recyclerView.post { recyclerView.scrollToPosition(0) }
            }
        }

    }

}

/**
 * Shows each page of products in the paging list: only items whose layoutData is a ProductItem2
 * are kept, the decoration learns their count, and the search screen's query flag follows its
 * loading flag (as [SuggestionProductsUpdater] does for the suggestion products).
 */
class ProductListBaseViewModelHelper(
    private val decoration: PaddingItemDecoration,
    private val adapter: PagingAdapter<Any>,
    private val fragment: SearchContentsFragment
) : (app.filter.model.ProductListItemData) -> Unit {
    override fun invoke(productListItemData: app.filter.model.ProductListItemData) {
        // Non-product rows are dropped before counting, so with 10 items of which 2 are not
        // ProductItem2, the decoration gets 8 and the adapter gets those same 8.
        val products = productListItemData.items.mapNotNull { it.layoutData as? app.productlist2.ProductItem2 }
        decoration.itemCount = products.size
        adapter.setItems(products, true)
        fragment.viewModel.hasQuery.set(fragment.viewModel.isLoading.get())
    }
}
