/*
 * Shows a full-screen dialog for editing one filter section of the product list owned by the
 * parent fragment. Setup copies that list's current filters into FilterViewModel2's pending fields
 * and binds the product state. It then builds one section cell for the chosen FilterGroup and
 * feeds it from the view model's subjects, each gated on that section being selected. Applying
 * writes the pending values back to the product list, asks it to load again and dismisses. Every
 * subscription and data-binding callback goes into one CompositeDisposable, which is cleared in
 * onDestroyView.
 */
package app.search.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.Observable as DataBindingObservable
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.config.CountryCode
import app.config.NetworkStatusMonitor
import app.config.autoCleared
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import app.filter.ui.FilterViewModel2
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.prefs.SessionStore
import binding.FragmentSingleFilterBinding
import com.dorritor.ja.catalogue.ext.resolveLanguage
import app.productlist2.ProductListViewModel as CategoryProductListViewModel
import app.productlist2.SearchViewModel as KeywordProductListViewModel
import app.search.filter.ColorFilterSection as ColorFilterSectionCell
import app.productlist2.ProductListBaseViewModel
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class SingleFilterFragment : DialogFragment(), MarkerInterface, Lifecycle {

    /**
     * Scoped to this fragment and assigned in onAttach; it holds the pending choices and every
     * subject the section cell is fed from.
     */
    lateinit var searchFilterViewModel: FilterViewModel2
    /**
     * Resolved from regionPreferences in onAttach and handed only to the price cell.
     */
    lateinit var region: CountryCode
    @Inject lateinit var dispatcher: Navigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var regionPreferences: SessionStore
    @Inject lateinit var preferences: NetworkStatusMonitor

    /**
     * Assigned in setupDialog; the error snackbar later reads its root as the anchor view.
     */
    private var binding: FragmentSingleFilterBinding by autoCleared()
    /**
     * Holds exactly one item, the section cell built in setupDialog.
     */
    private val adapter = SectionAdapter<AdapterItem>()
    /**
     * Besides Rx subscriptions, this holds removal actions for the store section's property
     * callbacks, so clearing it also unhooks them. clear, unlike dispose, leaves the container
     * reusable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from the arguments on every access; checkNotNull throws IllegalStateException when the
     * arguments are missing or the key is absent, so the fragment must be built through
     * newInstance.
     */
    private val filterSectionType: FilterGroup
        get() = checkNotNull(arguments?.getSerializable(KEY_FILTER_SECTION_TYPE)) as FilterGroup

    /**
     * getBoolean yields false for a missing key, so this only throws when the arguments bundle
     * itself is null.
     */
    private val isFromTextSearch: Boolean
        get() = checkNotNull(arguments?.getBoolean(KEY_FROM_TEXT_SEARCH))

    private val isFromTargetKeySearch: Boolean
        get() = checkNotNull(arguments?.getBoolean(KEY_FROM_TARGET_KEY_SEARCH))

    /**
     * Looked up in the parent fragment's ViewModelStore on each access, so it is the instance the
     * parent list uses. The keyword type is chosen for text search, the category type otherwise.
     * It throws when there is no parent fragment.
     */
    private val productListViewModel: ProductListBaseViewModel
        get() {
        return if (isFromTextSearch) ViewModelProvider(requireParentFragment(), viewModelFactory).get(KeywordProductListViewModel::class.java)
        else ViewModelProvider(requireParentFragment(), viewModelFactory).get(CategoryProductListViewModel::class.java)
    }

    override fun refresh() {
    }

    override fun release() {
    }

    /**
     * Cleared before super so the callbacks and subscriptions stop before the view is torn down.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Both view models and the region are ready here, before setupDialog reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchFilterViewModel = ViewModelProvider(this, viewModelFactory).get(FilterViewModel2::class.java)
        region = regionPreferences.resolveLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun isEnabled() = true

    /**
     * The order matters: pending state is seeded before the section is bound, the section is bound
     * before its subjects are observed, and the content view is set last.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = FragmentSingleFilterBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = searchFilterViewModel
        // The taxonomy title depends on the search kind: text search gets the combined
        // gender-and-category text, category browsing gets the plain category text.
        binding.title = when (filterSectionType) {
            FilterGroup.STORE -> getString(R.string.text_search_filter_stock)
            FilterGroup.SIZE -> getString(R.string.text_size)
            FilterGroup.COLOR -> getString(R.string.text_color)
            FilterGroup.TAXONOMY -> if (isFromTextSearch) getString(R.string.text_search_filter_gender_and_category)
                else getString(R.string.text_category)
            FilterGroup.PRICE -> getString(R.string.text_price)
            FilterGroup.OTHER -> getString(R.string.text_deals)
        }
        binding.sectionName = filterSectionType.name
        // The dialog's pending state starts from the product list's current filters. The null
        // lists become empty through orEmpty. Each list is cleared first, since the view model
        // outlives a recreated dialog.
        searchFilterViewModel.pendingSelectedStore = productListViewModel.productInfo.get()
        searchFilterViewModel.pendingInventoryCondition = productListViewModel.fulfillmentTypeObservable.get()
        searchFilterViewModel.selectedTags.clear()
        searchFilterViewModel.selectedTags += productListViewModel.sizeItems.get().orEmpty()
        searchFilterViewModel.selectedColors.clear()
        searchFilterViewModel.selectedColors += productListViewModel.categoryItems.get().orEmpty()
        searchFilterViewModel.selectedGender = productListViewModel.brandFilter.get()
        searchFilterViewModel.selectedCategory = productListViewModel.genderFilter.get()
        searchFilterViewModel.selectedSubcategory = productListViewModel.ageFilter.get()
        searchFilterViewModel.selectedAdditionalSubcategory = productListViewModel.ratingFilter.get()
        searchFilterViewModel.selectedPriceRanges.clear()
        searchFilterViewModel.selectedPriceRanges += productListViewModel.priceRanges.get().orEmpty()
        searchFilterViewModel.selectedFeatures.clear()
        searchFilterViewModel.selectedFeatures += productListViewModel.tagItems.get().orEmpty()

        // Runs pending binding updates now, so the layout reflects the viewModel and title
        // assigned above immediately.
        binding.executePendingBindings()

        // Taken into a local so the smart cast below applies; the keyword branch passes its query,
        // the category branch its taxonomy path, current query and filtered items.
        val productListVm = productListViewModel
        if (productListVm is KeywordProductListViewModel) {
            searchFilterViewModel.bindProductState(isFromTextSearch, productListVm.productModel, productListVm.currentPage, productListVm.query)
        } else {
            // This cast holds because productListViewModel only ever returns one of the two types.
            val categoryVm = productListVm as CategoryProductListViewModel
            searchFilterViewModel.bindProductState(isFromTextSearch, categoryVm.productModel, categoryVm.currentPage, taxonomyPath = categoryVm.taxonomyPath, currentQuery = categoryVm.currentQuery, filteredItems = productListViewModel.filteredItems)
        }
        // Only the store section follows later changes to the list's store and fulfillment fields
        // while the dialog is open. Each removal is wrapped in a Disposable so that clearing
        // disposables unhooks the callback.
        if (filterSectionType == FilterGroup.STORE) {
            val productInfo = productListViewModel.productInfo
            val productInfoCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: DataBindingObservable?, propertyId: Int) {
                    searchFilterViewModel.pendingSelectedStore = productInfo.get()
                }
            }
            productInfo.addOnPropertyChangedCallback(productInfoCallback)
            Disposable.fromAction { productInfo.removeOnPropertyChangedCallback(productInfoCallback) }.addTo(disposables)
            val fulfillmentType = productListViewModel.fulfillmentTypeObservable
            val fulfillmentTypeCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: DataBindingObservable?, propertyId: Int) {
                    searchFilterViewModel.pendingInventoryCondition = fulfillmentType.get()
                }
            }
            fulfillmentType.addOnPropertyChangedCallback(fulfillmentTypeCallback)
            Disposable.fromAction { fulfillmentType.removeOnPropertyChangedCallback(fulfillmentTypeCallback) }.addTo(disposables)
        }
        // Keying by the section name gives each section type its own FilterViewModel instance
        // within this fragment's store.
        val filterViewModel = if (filterSectionType.name != null)
            ViewModelProvider(this, viewModelFactory).get(filterSectionType.name, FilterViewModel::class.java)
        else
            ViewModelProvider(this, viewModelFactory).get(FilterViewModel::class.java)
        // Category browsing on the taxonomy section shows the category text; every other case
        // shows the section's own title resource.
        filterViewModel.selectedLabel.set(if (!isFromTextSearch && filterSectionType == FilterGroup.TAXONOMY) getString(R.string.text_category) else getString(filterSectionType.title))
        searchFilterViewModel.bindSection(filterSectionType, filterViewModel)

        // One cell is built for each group, and the subscriptions below cast sectionItem back to
        // the same type chosen here for the same group.
        val sectionItem = when (filterSectionType) {
            FilterGroup.STORE -> StoreFilterSectionCell(
                    searchFilterViewModel, filterViewModel, false)
            FilterGroup.SIZE -> SizeFilterSectionCell(filterViewModel, false)
            FilterGroup.COLOR -> ColorFilterSectionCell(filterViewModel, false)
            FilterGroup.TAXONOMY -> TaxonomyFilterItem(filterViewModel, FilterType.GENDER, false, isFromTextSearch, searchFilterViewModel.hasCategoryOverride, searchFilterViewModel.breadcrumb)
            // The price cell gets the product model's prices, or an empty list when there is no
            // product model yet.
            FilterGroup.PRICE -> PriceFilterCell(filterViewModel, searchFilterViewModel,  productListViewModel.productModel?.prices.orEmpty(), region, false)
            FilterGroup.OTHER -> FilterFlagItem(filterViewModel, false)
        }
        adapter.add(sectionItem)
        binding.list.adapter = adapter
        when (filterSectionType) {
            FilterGroup.STORE -> {
                observeFilterItems(searchFilterViewModel.headerSubject, FilterType.STORE).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = { (sectionItem as StoreFilterSectionCell).setName(it) }).addTo(disposables)
                observeFilterItems(searchFilterViewModel.conditionSubject, FilterType.INVENTORY_CONDITION).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = { (sectionItem as StoreFilterSectionCell).setStock(it) }).addTo(disposables)
                // Any emission on loadingSubject closes the dialog; this subscription is not moved
                // to the main thread.
                searchFilterViewModel.loadingSubject.subscribeBy(onNext = { dismiss() }).addTo(disposables)
            }
            FilterGroup.SIZE -> {
                observeFilterItems(searchFilterViewModel.selectedTagsSubject, FilterType.SIZE).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = {
                            (sectionItem as SizeFilterSectionCell).setSizeMap(it) { params, title -> showOptionPicker(params, title, FilterType.SIZE) }
                        }).addTo(disposables)
            }
            FilterGroup.COLOR -> {
                // Raw color entries are turned into color models through ColorModel::find before
                // reaching the cell.
                observeFilterItems(searchFilterViewModel.colorCountSubject, FilterType.COLOR).observeOn(AndroidSchedulers.mainThread())
                        .map { list -> list.map(ColorModel::find) }
                        .subscribeBy(onNext = { (sectionItem as ColorFilterSectionCell).setColorMap(it) }).addTo(disposables)
            }
            FilterGroup.TAXONOMY -> {
                observeFilterItems(searchFilterViewModel.genderOptionsSubject, FilterType.GENDER).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = {
                            (sectionItem as TaxonomyFilterItem).setGenderMap(it) { params, title -> showOptionPicker(params, title, FilterType.GENDER) }
                        }).addTo(disposables)
                observeFilterItems(searchFilterViewModel.categoryOptionsSubject, FilterType.CATEGORY).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = {
                            (sectionItem as TaxonomyFilterItem).setCategoryMap(it) { params, title -> showOptionPicker(params, title, FilterType.CATEGORY) }
                        }).addTo(disposables)
                observeFilterItems(searchFilterViewModel.subcategoryOptionsSubject, FilterType.SUBCATEGORY).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = {
                            (sectionItem as TaxonomyFilterItem).setSubcategoryMap(it) { params, title -> showOptionPicker(params, title, FilterType.SUBCATEGORY) }
                        }).addTo(disposables)
                observeFilterItems(searchFilterViewModel.additionalOptionsSubject, FilterType.ADDITIONAL_SUBCATEGORY).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = {
                            (sectionItem as TaxonomyFilterItem).setAdditionalSubcategoryMap(it) { params, title -> showOptionPicker(params, title, FilterType.ADDITIONAL_SUBCATEGORY) }
                        }).addTo(disposables)
            }
            FilterGroup.PRICE -> {
                observeFilterItems(searchFilterViewModel.priceSelectionSubject, FilterType.PRICE).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = { (sectionItem as PriceFilterCell).setPriceMap(it) }).addTo(disposables)
            }
            FilterGroup.OTHER -> {
                // Each feature entry is wrapped as a SearchFilterEntry for the flag cell.
                observeFilterItems(searchFilterViewModel.featureSelectionSubject, FilterType.OTHER).observeOn(AndroidSchedulers.mainThread())
                        .map { list -> list.map(::SearchFilterEntry) }
                        .subscribeBy(onNext = { (sectionItem as FilterFlagItem).setFlagMap(it) }).addTo(disposables)
            }
        }
        // Applying filters first hands the choices back to the product list as they were taken above
        // and loads it again.
        searchFilterViewModel.applySubject.subscribeBy {
            // The product list view model is looked up again here, when apply fires, and receives
            // every pending value, including sections other than the one shown.
            with(productListViewModel) {
                productInfo.set(searchFilterViewModel.pendingSelectedStore)
                fulfillmentTypeObservable.set(searchFilterViewModel.pendingInventoryCondition)
                sizeItems.set(searchFilterViewModel.selectedTags)
                categoryItems.set(searchFilterViewModel.selectedColors)
                brandFilter.set(searchFilterViewModel.selectedGender)
                genderFilter.set(searchFilterViewModel.selectedCategory)
                ageFilter.set(searchFilterViewModel.selectedSubcategory)
                ratingFilter.set(searchFilterViewModel.selectedAdditionalSubcategory)
                priceRanges.set(searchFilterViewModel.selectedPriceRanges)
                tagItems.set(searchFilterViewModel.selectedFeatures)
                // Once the filters are written back, the product list is asked to load again.
                applyLoadState(true, false)
            }
        }.addTo(disposables)
        // A second subscriber on the same subject closes the dialog; it is subscribed after the
        // write-back one.
        searchFilterViewModel.applySubject.subscribeBy { dismiss() }.addTo(disposables)
        // For text search, when the first selection entry is of type CATEGORY, the label becomes
        // the search-category text. Any other first entry, or none, gives the plain category text.
        if (filterSectionType == FilterGroup.TAXONOMY) {
            filterViewModel.filterSelections.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ entries ->
                        searchFilterViewModel.selectedLabel.set(
                                if (isFromTextSearch && entries.firstOrNull()?.filterType == FilterType.CATEGORY) getString(R.string.text_search_filter_category)
                                else getString(R.string.text_category)
                        )
                    })
                    .addTo(disposables)
        }
        // Error states are shown on the main thread; nothing appears once the fragment has lost
        // its context.
        searchFilterViewModel.error2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    context?.showOfflineSnackbar(binding.root, it)
                }).addTo(disposables)

        // Set last, so the dialog only gets its content once everything is bound and subscribed.
        dialog.setContentView(binding.root)
    }

    // Shows a single-choice picker built from the options the section cell passes in.
    private fun showOptionPicker(params: Map<String, Any?>, title: String, type: FilterType) {
        // The position is optional; when it is absent or not an Int, no initial position is put
        // and the picker opens with none preset.
        val selectedPosition = params["selected_position"] as? Int
        // Options and ids are parallel lists indexed by the same position, and each falls back to
        // empty when its key is missing or holds something other than a list.
        val options = params["all_options"] as? List<String> ?: emptyList()
        val optionIds = params["all_option_ids"] as? List<String> ?: emptyList()
        val pickerDialog = SingleChoiceDialogFragment()
        // These keys and their value types are the arguments SingleChoiceDialogFragment is
        // expected to read.
        pickerDialog.arguments = Bundle().apply {
            putString("args_title", title)
            selectedPosition?.let { putInt("args_initial_position", it) }
            putStringArray("args_items", options.toTypedArray())
        }
        // Example: with options [S, M], ids [1, 2] and position 1 picked, selectOption gets the
        // type, 2 and M. A position past either list's end passes null for that value.
        pickerDialog.listener = { position: Int ->
            searchFilterViewModel.selectOption(type, optionIds.getOrNull(position), options.getOrNull(position))
        }
        // Shown through the child fragment manager, so the picker belongs to this dialog fragment.
        pickerDialog.show(childFragmentManager, null)
    }

    /** The option picker of a taxonomy level (FilterLabelHandler), from the parameters its cell passes. */
    @Suppress("UNCHECKED_CAST")
    internal fun showSelectionDialog(params: Map<*, *>, title: String, type: FilterType) =
        showOptionPicker(params as Map<String, Any?>, title, type)

    // Emits the source's items only once the section for the given filter type is selected.
    private fun <T : Any> observeFilterItems(source1: BehaviorSubject<T>, type: FilterType): Observable<T> =
            Observables.combineLatest(
                    source1,
                    searchFilterViewModel.sectionSelectSubject.filter { it.filterTypes.contains(type) })
                    .map { (item, _) -> item }

    companion object {

        private const val KEY_FILTER_SECTION_TYPE = "filter_section_type"

        private const val KEY_FROM_TEXT_SEARCH = "from_text_search"

        private const val KEY_FROM_TARGET_KEY_SEARCH = "from_target_key_search"

        /**
         * The only place shown that fills the arguments the getters above read.
         */
        fun newInstance(
            type: FilterGroup,
            fromTextSearch: Boolean,
            fromTargetKeySearch: Boolean
        ) = SingleFilterFragment().apply {
            arguments = Bundle().apply {
                // The group goes in as a Serializable, matching the getSerializable cast in
                // filterSectionType.
                putSerializable(KEY_FILTER_SECTION_TYPE, type)
                putBoolean(KEY_FROM_TEXT_SEARCH, fromTextSearch)
                putBoolean(KEY_FROM_TARGET_KEY_SEARCH, fromTargetKeySearch)
            }
        }

    }
}

/**
 * Shows the error of state in a snackbar on view: the no-connection text when offline, else the
 * state's own message (nothing when it has none).
 */
private fun Context.showOfflineSnackbar(view: android.view.View, state: app.account.presenter.NetworkState) {
    // Offline states always get the fixed no-connection text, whatever message the state carries.
    val message = if (state.connectionState == app.account.presenter.ErrorInfo.ConnectionState.OFFLINE)
        getString(R.string.text_no_internet_connection)
    else
        state.getMessage(resources)
    // A state with no message shows nothing at all.
    if (message != null) {
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }
}
