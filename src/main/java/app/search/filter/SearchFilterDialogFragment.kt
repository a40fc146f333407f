/*
 * Builds a full-screen filter dialog over a product list, whether that list comes from a keyword
 * search or a category, and keeps its sections in step with the parent list's view model. onAttach
 * fetches the dialog's own filter view model and the parent's list view model. setupDialog then
 * copies the parent's current filters into the filter view model, configures it, and subscribes to
 * its option streams and events. Each option stream is held back until a section covering its
 * filter type has been bound, and sections live in one adapter as a header item followed by its
 * cell. Subscriptions and property callbacks gathered while building are released in
 * onDestroyView.
 */
package app.search.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.util.AutoClearedValue
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import analytics.AnalyticsTracker2
import binding.DialogFilterBinding
import app.binding.CellFilterGroupBinding as ItemFilterSectionBinding
import app.search.filter.FilterGroupCell as FilterSectionItem
import app.search.filter.ColorFilterSection as ColorFilterSectionCell
import app.search.filter.FilterFlagItem as FlagFilterSectionCell
import app.search.filter.PaddingUpdater as SectionsPreDrawAction
import app.search.filter.SectionCloseHandler as CloseEventHandler
import app.search.filter.NavigateOnClickObserver as NavigationEventHandler
import app.search.filter.SnackbarNetworkObserver as ErrorObserver
import app.search.filter.SearchFilterStateObserver as ApplyEventHandler
import app.search.filter.FilterTypeHandler as OptionPickerObserver
import com.dorritor.ja.catalogue.ext.showErrorWithRetry as showErrorSnackbarWithRetry
import app.config.AppStateBase
import app.config.CountryCode
import app.config.NetworkStateObserver
import app.config.autoCleared
import app.filter.model.ProductAggregations2
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import app.filter.ui.FilterViewModel2
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.prefs.SessionStore
import app.productlist2.ProductListViewModel as CategoryProductListViewModel
import app.productlist2.SearchViewModel as KeywordProductListViewModel
import app.productlist2.ProductListBaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The framework calls onAttach, then onCreate, then setupDialog, and setupDialog relies on the
 * view models and the region that onAttach sets.
 */
class SearchFilterDialogFragment : DialogFragment(), MarkerInterface {
    /**
     * The binding property below reads and writes through this holder, so the inflated layout is
     * only reached via binding.
     */
    val autoClearedBinding: AutoClearedValue<DialogFilterBinding> = autoCleared()
    var binding: DialogFilterBinding by autoClearedBinding

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject
    lateinit var featureFlagsConfiguration: AppStateBase
    /**
     * These three are set in onAttach; reading any of them earlier throws, as for any unset
     * lateinit property.
     */
    lateinit var searchFilterViewModel: FilterViewModel2
    lateinit var productListViewModel: ProductListBaseViewModel
    lateinit var region: CountryCode

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var regionPreferences: SessionStore

    @Inject
    lateinit var resourceProvider: NetworkStateObserver

    @Inject
    lateinit var androidInjector: Navigator
    /**
     * Only setupDialog reads this, passing it to configureFromProducts, so it has an effect only
     * when set before the dialog is built; null is passed on as it stands.
     */
    var filterOptionIds: List<ProductAggregations2.Color2>? = null
    val disposables = CompositeDisposable()
    /**
     * Each pair is a parent field and the callback this dialog added to it, kept so onDestroyView
     * can remove exactly those callbacks.
     */
    private val propertyCallbacks = ArrayList<Pair<Observable, Observable.OnPropertyChangedCallback>>()
    /**
     * Holds the sections in display order, each a header item directly followed by its cell;
     * findFilterSection, findSectionCell and getFilterSections all scan it.
     */
    val sectionAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onDestroyView() {
        // The parent's fields and the view model's subjects outlive this view, so both the Rx
        // subscriptions and the property callbacks are dropped here, or they would stay registered
        // and keep referring to this fragment. clear, unlike dispose, leaves the composite usable
        // for the next setupDialog.
        disposables.clear()
        for ((field, callback) in propertyCallbacks) field.removeOnPropertyChangedCallback(callback)
        propertyCallbacks.clear()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this dialog, so each dialog has its own filter view model, while the list view
        // model below comes from the parent's store and is shared with the parent.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(FilterViewModel2::class.java)
        searchFilterViewModel = viewModel
        // getViewModel needs the arguments and a parent fragment, and throws without either.
        productListViewModel = getViewModel()
        // Resolved once here and used later by formatPrice and by the price cell.
        region = regionPreferences.resolveLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A black, title-less, full-screen theme, so the dialog covers the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflated with no parent because its root becomes the dialog's content view at the end of
        // this method.
        binding = DialogFilterBinding.inflate(LayoutInflater.from(context), null, false)
        binding.setViewModel(searchFilterViewModel)

        // Store and inventory condition are copied from the parent only with taxonomy on and
        // outside target search, the same case in which a STORE section is added further down.
        if (searchFilterViewModel.featureFlagsConfiguration.isTaxonomyEnabled() && !isFormTargetSearch()) {
            searchFilterViewModel.selectedStore = getViewModel().productInfo.get()
            searchFilterViewModel.inventoryCondition = getViewModel().inventoryCondition.get()
        }

        val list = searchFilterViewModel.selectedColors
        // The selections are seeded from the parent's current filters, and a null field counts as
        // no selection. Each working list is cleared first, since the view model outlives a
        // recreated dialog.
        val collection0 = getViewModel().filterColors.get() ?: emptyList()
        list.clear()
        list.addAll(collection0)

        val list1 = searchFilterViewModel.selectedSizes
        val collection1 = getViewModel().filterSizes.get() ?: emptyList()
        list1.clear()
        list1.addAll(collection1)

        val list2 = searchFilterViewModel.selectedPriceRanges
        val collection2 = getViewModel().filterPrices.get() ?: emptyList()
        list2.clear()
        list2.addAll(collection2)

        // Features are copied only outside target search, matching the OTHER section, which exists
        // only then.
        if (!isFormTargetSearch()) {
            val list3 = searchFilterViewModel.selectedFeatures
            val collection3 = getViewModel().filterFlags.get() ?: emptyList()
            list3.clear()
            list3.addAll(collection3)
        }

        // These calls copy four more of the parent's filter fields into the filter view model; a
        // null field is passed on as it stands.
        val filterViewModel = searchFilterViewModel
        val filter = getViewModel().brandFilter.get()
        filterViewModel.setGender(filter)
        val filterViewModel2 = searchFilterViewModel
        val filter2 = getViewModel().genderFilter.get()
        filterViewModel2.selectCategory(filter2)
        searchFilterViewModel.setSubcategory(getViewModel().ageFilter.get())
        searchFilterViewModel.priceSelection = getViewModel().ratingFilter.get()

        // A keyword list contributes its search query, a category list its taxonomy path and extra
        // subcategory query; both also pass the text-search flag, the product model, the store id
        // and filterOptionIds.
        if (getViewModel() is KeywordProductListViewModel) {
            val filterViewModel3 = searchFilterViewModel
            val isFromTextSearch = isFromTextSearch()
            val productModel = getViewModel().productModel
            val currentStoreId = getViewModel().currentStoreId
            val plv = getViewModel() as KeywordProductListViewModel
            filterViewModel3.configureFromProducts(
                isFromTextSearch,
                productModel,
                currentStoreId,
                plv.searchQuery,
                filterOptionIds = filterOptionIds
            )
        } else {
            val filterViewModel4 = searchFilterViewModel
            // getViewModel returns a category list view model whenever it does not return a
            // keyword one, so this cast holds in the else branch.
            val plv2 = getViewModel() as CategoryProductListViewModel
            val isFromTextSearch2 = isFromTextSearch()
            val productModel2 = plv2.productModel
            val currentStoreId2 = plv2.currentStoreId
            val taxonomyPath = plv2.taxonomyPath
            val additionalSubcategoryQuery = plv2.additionalSubcategoryQuery
            filterViewModel4.configureFromProducts(
                isFromTextSearch2,
                productModel2,
                currentStoreId2,
                taxonomyPath = taxonomyPath,
                additionalSubcategoryQuery = additionalSubcategoryQuery,
                filterOptionIds = filterOptionIds
            )
        }

        // When the parent's store changes after the dialog opens, the new store is pushed to
        // headerSubject, which feeds the STORE observer, and kept as the selection; a null store
        // is ignored and leaves both as they were.
        val bindableStore = getViewModel().productInfo
        bindableStore.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The callback is added only to an ObservableField, so any other sender throws
                // instead of being read through a wrong cast.
                val field = sender as? ObservableField<*>
                    ?: throw IllegalStateException("onPropertyChanged called with sender: " + sender.javaClass.simpleName + " which is not holder of listener: " + bindableStore)
                val store = field.get() as ProductAggregations2.Store2?
                if (store != null) {
                    searchFilterViewModel.headerSubject.onNext(store)
                    searchFilterViewModel.selectedStore = store
                }
            }
        }.also { propertyCallbacks.add(bindableStore to it) })

        // The same pattern for the parent's inventory condition: non-null values go to
        // conditionSubject and become the selection.
        val filterVM = getViewModel().inventoryCondition
        filterVM.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val field = sender as? ObservableField<*>
                    ?: throw IllegalStateException("onPropertyChanged called with sender: " + sender.javaClass.simpleName + " which is not holder of listener: " + filterVM)
                val it = field.get() as ProductAggregations2.InventoryCondition?
                if (it != null) {
                    searchFilterViewModel.conditionSubject.onNext(it)
                    searchFilterViewModel.inventoryCondition = it
                }
            }
        }.also { propertyCallbacks.add(filterVM to it) })

        // Each option stream reaches its observer on the main thread, and only once a section
        // covering its filter type has been bound, so items emitted earlier wait until the
        // sections below are set up.
        waitViewBinding(searchFilterViewModel.headerSubject, FilterType.STORE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = StoreFilterObserver(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.conditionSubject, FilterType.INVENTORY_CONDITION)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = InventoryConditionObserver(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.sizeOptions, FilterType.SIZE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = SizeFilterUpdater(this))
            .addTo(disposables)
        val colorMapper = ColorItemMapper(this)
        // Colour and flag options first go through their mappers; the cast to List only widens the
        // static type for the observer.
        waitViewBinding(searchFilterViewModel.colorOptions, FilterType.COLOR)
            .observeOn(AndroidSchedulers.mainThread())
            .map { colorMapper(it) as List<*> }
            .subscribeBy(onNext = ColorListUpdater(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.priceOptions, FilterType.PRICE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = PriceKeysUpdater(this))
            .addTo(disposables)
        val flagMapper = FilterItemMapper(this)
        waitViewBinding(searchFilterViewModel.flagOptions, FilterType.OTHER)
            .observeOn(AndroidSchedulers.mainThread())
            .map { flagMapper(it) as List<*> }
            .subscribeBy(onNext = OtherFlagsObserver(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.genderOptions, FilterType.GENDER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = GenderFilterObserver(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.categoryOptions, FilterType.CATEGORY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CategoryListObserver(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.subcategoryOptions, FilterType.SUBCATEGORY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = SubcategoryListObserver(this))
            .addTo(disposables)
        waitViewBinding(searchFilterViewModel.additionalSubcategoryOptions, FilterType.ADDITIONAL_SUBCATEGORY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = AdditionalSubcategoryListObserver(this))
            .addTo(disposables)
        // These four events have no observeOn, so their handlers run on whichever thread the view
        // model emits them.
        searchFilterViewModel.closeEvent
            .subscribeBy(onNext = CloseEventHandler(this))
            .addTo(disposables)
        searchFilterViewModel.applyEvent
            .subscribeBy(onNext = ApplyEventHandler(this))
            .addTo(disposables)
        searchFilterViewModel.clearEvent
            .subscribeBy(onNext = ClearEventHandler(this))
            .addTo(disposables)
        searchFilterViewModel.navigationEvent
            .subscribeBy(onNext = NavigationEventHandler(this))
            .addTo(disposables)
        // The option picker and error handlers show UI, so they are moved to the main thread.
        searchFilterViewModel.optionPickerEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = OptionPickerObserver(this))
            .addTo(disposables)
        searchFilterViewModel.errors
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ErrorObserver(this))
            .addTo(disposables)

        // Applies the view model to the layout now instead of at the next frame, so the dialog
        // opens with its bound values already in place.
        binding.executePendingBindings()
        binding.sections.setLayoutManager(LinearLayoutManager(requireContext()))

        // Sections are added in a fixed order, STORE, TAXONOMY, SIZE, COLOR, PRICE, OTHER, where
        // STORE, PRICE and OTHER depend on flags or on the search type.
        if (featureFlagsConfiguration.isTaxonomyEnabled() && !isFormTargetSearch()) {
            val storeGroup = FilterGroup.STORE
            val storeViewModel = getSectionViewModel(storeGroup)
            val storeCell = StoreFilterSectionCell(searchFilterViewModel, storeViewModel, true)
            sectionAdapter.add(FilterSectionItem(storeViewModel, storeCell, storeGroup))
            sectionAdapter.add(storeCell)
        }

        val taxonomyGroup = FilterGroup.TAXONOMY
        val taxonomyViewModel = getSectionViewModel(taxonomyGroup)
        val heightUpdater = SectionHeightUpdater(this)
        // Height changes reported by the taxonomy section are handed to SectionHeightUpdater on
        // the main thread.
        taxonomyViewModel.heightChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { heightUpdater(it) }
            .addTo(disposables)
        // The taxonomy cell starts on the GENDER picker and is told whether the list came from
        // text search and whether the category was already edited.
        val taxonomyCell = FilterTaxonomySectionCell(
            taxonomyViewModel,
            FilterType.GENDER,
            true,
            isFromTextSearch(),
            searchFilterViewModel.isCategoryEdited,
            null
        )
        sectionAdapter.add(FilterSectionItem(taxonomyViewModel, taxonomyCell, taxonomyGroup))
        sectionAdapter.add(taxonomyCell)

        val sizeGroup = FilterGroup.SIZE
        val sizeViewModel = getSectionViewModel(sizeGroup)
        val sizeCell = SizeFilterSectionCell(sizeViewModel, true)
        sectionAdapter.add(FilterSectionItem(sizeViewModel, sizeCell, sizeGroup))
        sectionAdapter.add(sizeCell)

        val colorGroup = FilterGroup.COLOR
        val colorViewModel = getSectionViewModel(colorGroup)
        val colorCell = ColorFilterSectionCell(colorViewModel, true)
        sectionAdapter.add(FilterSectionItem(colorViewModel, colorCell, colorGroup))
        sectionAdapter.add(colorCell)

        if (searchFilterViewModel.featureFlagsConfiguration.isPriceFilterEnabled()) {
            val priceGroup = FilterGroup.PRICE
            val priceViewModel = getSectionViewModel(priceGroup)
            // With the price filter on, the price cell needs the parent's product model, so a null
            // productModel throws here.
            val prices = getViewModel().productModel!!.prices
            val priceCell = PriceFilterCell(priceViewModel, searchFilterViewModel, prices, region, true)
            sectionAdapter.add(FilterSectionItem(priceViewModel, priceCell, priceGroup))
            sectionAdapter.add(priceCell)
        }

        if (!isFormTargetSearch()) {
            val otherGroup = FilterGroup.OTHER
            val otherViewModel = getSectionViewModel(otherGroup)
            val otherCell = FlagFilterSectionCell(otherViewModel, true)
            sectionAdapter.add(FilterSectionItem(otherViewModel, otherCell, otherGroup))
            sectionAdapter.add(otherCell)
        }

        binding.sections.setAdapter(sectionAdapter)
        val view: RecyclerView = binding.sections
        // The action runs once, just before the list is next drawn and after the sections have
        // been measured, and then removes itself.
        OneShotPreDrawListener.add(view, SectionsPreDrawAction(view, this))
        dialog.setContentView(binding.root)
        firebaseAnalyticsManager.trackScreen(
            "/app/search/filter",
            SearchFilterDialogFragment::class.java.name,
            level = "l3"
        )
    }

    /** Emits the items of [source] once a section covering [type] has been bound. */
    fun <T : Any> waitViewBinding(source: BehaviorSubject<T>, type: FilterType): io.reactivex.rxjava3.core.Observable<T> {
        // combineLatest emits nothing until source has an item and boundGroups has emitted a group
        // covering type; after that each new item, and each further matching group, re-emits the
        // latest item, which the map keeps while dropping the group.
        val boundTypes = searchFilterViewModel.boundGroups.filter { it.filterTypes.contains(type) }
        return Observables.combineLatest(source, boundTypes)
            .map { (item, _) -> item }
    }

    /**
     * Returns the parent's instance of the list view model for the current search type; each call
     * builds a new provider, but the parent's store hands back the same object.
     */
    fun getViewModel(): ProductListBaseViewModel = if (isFromTextSearch())
        ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(KeywordProductListViewModel::class.java)
    else
        ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(CategoryProductListViewModel::class.java)

    /**
     * Bundle.getBoolean gives false for a missing key, so the exception fires only when the dialog
     * has no arguments at all.
     */
    fun isFromTextSearch(): Boolean = arguments?.getBoolean("from_text_search")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * As with isFromTextSearch, a missing key reads as false and only missing arguments throw.
     */
    fun isFormTargetSearch(): Boolean = arguments?.getBoolean("form_target_Key_search")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * Float.MAX_VALUE stands for an open upper bound and is shown as the max-price text instead of
     * a formatted number.
     */
    fun formatPrice(p: ProductAggregations2.Price2): String = if (p.value == Float.MAX_VALUE)
        getString(R.string.text_app_price_max)
    else
        p.format2(region)

    /**
     * Returns the first section cell whose filter types include type, scanning from the start;
     * header items are skipped because they are not FilterSectionCell. With an empty adapter last
     * is -1, the loop body never runs and the method throws, as it does when no cell matches.
     */
    fun findFilterSection(type: FilterType): FilterSectionCell {
        val adapter = sectionAdapter
        val last = adapter.getItemCount() - 1
        var i = 0
        while (i in 0..last) {
            val item = adapter.getItem(i)
            val cell = item as? FilterSectionCell
            if (cell != null && cell.filterItem.filterTypes.contains(type)) {
                return cell
            }
            if (i == last) break
            i++
        }
        throw IllegalArgumentException("Not found $type")
    }

    /** The navigator and the network monitor, under the names the dialog's observers use. */
    val navigator: Navigator
        get() = androidInjector

    val networkStateObserver: NetworkStateObserver
        get() = resourceProvider

    /** Shows state in a snackbar on snackbarView; its retry goes to retryTarget. */
    fun showErrorWithRetry(
        state: app.account.presenter.NetworkState,
        snackbarView: android.view.View,
        retryTarget: app.error.BaseErrorViewModel,
        networkStateObserver: NetworkStateObserver
    ) = showErrorSnackbarWithRetry(state, snackbarView, retryTarget, networkStateObserver)

    /** The section headers, in adapter order (see [getFilterSections]). */
    val filterSections: ArrayList<FilterSectionItem>
        get() = getFilterSections(this)

    /** The section cell that covers type (see [findFilterSection]). */
    fun findFilterCell(type: FilterType): FilterSectionCell = findFilterSection(type)

    /**
     * The taxonomy section that holds the picker of type.
     */
    fun findTaxonomySectionCell(type: FilterType): FilterTaxonomySectionCell =
        Companion.findTaxonomySectionCell(this, type)

    /** The colours seen so far on the product list, as the search screen hands them over. */
    var selectedFilters: List<ProductAggregations2.Color2>?
        get() = filterOptionIds
        set(value) {
            filterOptionIds = value
        }

    /** The product list's view model, which the applied filters are copied into (see [getViewModel]). */
    val viewModel2: ProductListBaseViewModel
        get() = productListViewModel

    /**
     * Ends the filter once the applied filters have started the product list's reload: the list
     * screen under the dialog shows the new results. The search history and the wait list are not
     * touched from here, whatever the flags say.
     */
    fun updateSearchResults(fromHistory: Boolean, updateWaitList: Boolean) {
        // Dismissing leads to onDestroyView, which releases this dialog's subscriptions and
        // callbacks.
        dismiss()
    }

    /** Opens the picker of type with the options that its section sent (see [Companion.showOptionPicker]). */
    fun showOptionPicker(items: Map<*, *>, title: String, type: FilterType) =
        Companion.showOptionPicker(this, items, title, type)

    /**
     * Writes the summary of group's current selection into its section header.
     */
    fun updateSectionSummary(group: FilterGroup, sectionBinding: ItemFilterSectionBinding) =
        Companion.updateSectionSummary(this, group, sectionBinding)

    /**
     * The same scan as findFilterSection, but it matches header items by group; asking for STORE,
     * PRICE or OTHER when that section was not added throws.
     */
    fun findSectionCell(group: FilterGroup): FilterSectionItem {
        val adapter = sectionAdapter
        val last = adapter.getItemCount() - 1
        var i = 0
        while (i in 0..last) {
            val item = adapter.getItem(i)
            val cell = item as? FilterSectionItem
            if (cell != null && cell.group == group) {
                return cell
            }
            if (i == last) break
            i++
        }
        throw IllegalArgumentException("Not found $group")
    }

    /**
     * Keyed by the group's name, so each group gets one FilterViewModel per dialog, and a repeated
     * call returns that same instance with its title set again.
     */
    fun getSectionViewModel(group: FilterGroup): FilterViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(group.name, FilterViewModel::class.java)

        // Only when browsing a category is the taxonomy section titled as a category; in text
        // search, and for every other group, the group's own title is used.
        val text = if (isFromTextSearch() || group != FilterGroup.TAXONOMY)
            getString(group.title)
        else
            getString(R.string.text_category)
        viewModel.title.set(text)
        searchFilterViewModel.bindSection(group, viewModel)
        return viewModel
    }

    companion object {
        /**
         * Joins the labels with ", ", so sizes S and M give "S, M"; an empty selection gives an
         * empty string.
         */
        fun <T> joinedLabels(
            selected: ArrayList<T>,
            mapper: (T) -> CharSequence
        ): String {
            return selected.joinToString(", ", transform = mapper)
        }

        /**
         * Throws ClassCastException when the cell covering type is not a taxonomy cell, and
         * IllegalArgumentException when no cell covers it.
         */
        fun findTaxonomySectionCell(
            fragment: SearchFilterDialogFragment,
            type: FilterType
        ): FilterTaxonomySectionCell = fragment.findFilterSection(type) as FilterTaxonomySectionCell

        /**
         * Copies every adapter item, then keeps only the headers, so the result follows adapter
         * order; an empty adapter gives an empty list.
         */
        fun getFilterSections(fragment: SearchFilterDialogFragment): ArrayList<FilterSectionItem> {
            val adapter = fragment.sectionAdapter
            val size = adapter.getItemCount()
            val destination = ArrayList<Item<*>>(size)
            for (i in IntRange(0, size - 1)) {
                destination.add(adapter.getItem(i))
            }
            val result = ArrayList<FilterSectionItem>()
            for (element in destination) {
                val item = if (element is FilterSectionItem) element else null
                if (item != null) result.add(item)
            }
            return result
        }

        fun showOptionPicker(
            fragment: SearchFilterDialogFragment,
            items: Map<*, *>,
            title: String,
            type: FilterType
        ) {
            // The picker data comes from untyped map keys: a missing or non-Int position leaves
            // the initial position unset, missing option lists become empty, and an id that is not
            // an Int becomes null in allOptionIds.
            val selectedPosition = items["selected_position"] as? Int
            val allOptions = items["all_options"] as? List<String> ?: emptyList()
            val allOptionIds = (items["all_option_ids"] as? List<*> ?: emptyList<Any>()).map { it as? Int }
            val listener = FilterSelectionListener(allOptionIds, fragment, type, allOptions)
            // The picker is added to this dialog's child fragment manager, so it is removed along
            // with the dialog; no tag is given.
            OptionPickerFragment().apply {
                val args = Bundle()
                args.putString("args_title", title)
                if (selectedPosition != null) args.putInt("args_initial_position", selectedPosition)
                args.putStringArray("args_items", allOptions.toTypedArray())
                setArguments(args)
                this.listener = listener
            }.show(fragment.childFragmentManager, null)
        }

        fun updateSectionSummary(
            fragment: SearchFilterDialogFragment,
            group: FilterGroup,
            sectionBinding: ItemFilterSectionBinding
        ) {
            // Each group resolves to a string or null from the filter view model's current
            // selections, and null becomes an empty string through orEmpty.
            val summary = when (group) {
                // With no inventory condition chosen, the label of ONLINE_ONLY is shown.
                FilterGroup.STORE -> fragment.getString(
                    (fragment.searchFilterViewModel.inventoryCondition
                        ?: ProductAggregations2.InventoryCondition.ONLINE_ONLY).labelId
                )
                FilterGroup.SIZE -> joinedLabels(
                    fragment.searchFilterViewModel.selectedSizes,
                    ProductSize2
                )
                FilterGroup.COLOR -> joinedLabels(
                    fragment.searchFilterViewModel.selectedColors,
                    ProductColor2
                )
                FilterGroup.TAXONOMY -> {
                    val vm = fragment.searchFilterViewModel
                    // The additional subcategory counts only while it is among the current
                    // options; a selection outside them is ignored.
                    val additionalSubcategory =
                        if (vm.additionalSubcategoryOptions.value?.contains(vm.priceSelection) == true) vm.priceSelection else null
                    var leafName = additionalSubcategory?.name
                    if (leafName == null) {
                        // Fall back to the subcategory, then to the category
                        val subcategory = if (!vm.isKeywordSearch && !vm.isSubcategoryEdited) {
                            vm.findTaxonomy(FilterType.SUBCATEGORY, vm.taxonomyPath?.subCategoryId)
                        } else if (vm.subcategoryOptions.value?.contains(vm.selectedSubcategory) == true) {
                            vm.selectedSubcategory
                        } else {
                            null
                        }
                        leafName = if (subcategory != null) {
                            subcategory.name
                        } else {
                            // The category follows the same rule: the taxonomy path when browsing
                            // an unedited category, otherwise a selection among the current
                            // options.
                            val category = if (!vm.isKeywordSearch && !vm.isCategoryEdited) {
                                vm.findTaxonomy(FilterType.CATEGORY, vm.taxonomyPath?.categoryId)
                            } else if (vm.categoryOptions.value?.contains(vm.selectedCategory) == true) {
                                vm.selectedCategory
                            } else {
                                null
                            }
                            category?.name
                        }
                    }
                    // With no leaf, only the gender name is shown. Otherwise the result is "gender
                    // > leaf", for example "Men" and "Shirts" give "Men > Shirts", or just the leaf
                    // when no gender is selected.
                    if (leafName == null) {
                        vm.selectedGender()?.name
                    } else {
                        vm.selectedGender()?.name?.let { "$it > $leafName" } ?: leafName
                    }
                }
                FilterGroup.PRICE -> {
                    val vm = fragment.searchFilterViewModel
                    // A non-empty list is read as [min, max], so it must hold at least two
                    // entries; a range of 10 to Float.MAX_VALUE shows the formatted 10 and the
                    // max-price text.
                    if (vm.selectedPriceRanges.isEmpty()) "" else {
                        val min = vm.selectedPriceRanges[0]
                        val max = vm.selectedPriceRanges[1]
                        fragment.resources.getString(
                            R.string.price_range_subtitle,
                            fragment.formatPrice(min),
                            fragment.formatPrice(max)
                        )
                    }
                }
                FilterGroup.OTHER -> joinedLabels(
                    fragment.searchFilterViewModel.selectedFeatures,
                    FlagNameFunction
                )
            }.orEmpty()

            // A binding without a view model is left untouched; otherwise the section is expanded
            // exactly when its summary has text.
            val viewModel = sectionBinding.viewModel
            if (viewModel != null) {
                viewModel.summaryText.set(summary)
                viewModel.isExpanded.set(summary.isNotNullOrEmpty())
            }
        }
    }
}

/** The label of a size in the SIZE section's summary: its name. */
object ProductSize2 : (ProductAggregations2.Size) -> CharSequence {
    /**
     * Passed to joinedLabels as its mapper, so each selected size contributes its name between ",
     * " separators.
     */
    override fun invoke(size: ProductAggregations2.Size): CharSequence = size.name
}

/** The label of a colour in the COLOR section's summary: its name. */
object ProductColor2 : (ProductAggregations2.Color2) -> CharSequence {
    /**
     * Passed to joinedLabels for the COLOR summary, so two colours give their names joined by ",
     * ".
     */
    override fun invoke(color: ProductAggregations2.Color2): CharSequence = color.name
}

/** The label of a flag in the OTHER section's summary: its name. */
object FlagNameFunction : (ProductAggregations2.Flag) -> CharSequence {
    /**
     * Passed to joinedLabels for the OTHER summary; no selected flags give an empty summary and a
     * collapsed section.
     */
    override fun invoke(flag: ProductAggregations2.Flag): CharSequence = flag.name
}
