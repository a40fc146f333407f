/*
 * Keeps the shopper's filter choices for a product list (sizes, colors, features, price ranges, a
 * gender/category/subcategory path, store and stock condition) and republishes the repository's
 * aggregations as option streams, each option paired with an ObservableBoolean saying whether it
 * is picked. applyState sets the mode and applied path first, then either rebuilds the options
 * through applyConfiguration or sends a filter request, and subscribes to the product stream so
 * later aggregations rebuild the options again. Section view models are registered per FilterType
 * in bindSection, and their events are relayed to this class's subjects. A taxonomy pick cascades
 * downward, clearing lower levels and enabling or disabling their pickers, before publishFilters
 * turns all selections into codes for useCase.applyFilters. Many later members are aliases that
 * expose the same subjects and methods under other names.
 */
package app.filter.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.config.AppStateBase
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.filter.model.ProductAggregations2
import app.filter.model.ProductAggregations2.Color2
import app.filter.model.ProductAggregations2.Flag
import app.filter.model.ProductAggregations2.InventoryCondition
import app.filter.model.ProductAggregations2.Price2
import app.filter.model.ProductAggregations2.Size
import app.filter.model.ProductAggregations2.Store2
import app.filter.model.ProductAggregations2.Taxonomy
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.productlist2.FilterStore
import app.productlist2.ProductListViewModel.TaxonomyPath
import app.productlist2.ProductRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.WeakHashMap

/**
 * useCase serves both as the base class's error source and as the repository that receives filter
 * requests; filterManager is used only by the three-argument applyFilters.
 */
class FilterViewModel2(val useCase: ProductRepository,
                       val featureFlagsConfiguration: AppStateBase,
                       private val filterManager: FilterStore) : BaseErrorViewModel(useCase) {

    var searchTerm: String? = null
    var isSearchMode = false
    /**
     * Outside search mode, the ids of this path stand in for taxonomy levels the user has not
     * picked (see publishFilters) and name the breadcrumb.
     */
    var appliedSelection: TaxonomyPath? = null
    var sortKey: String? = null
    var selectedStore: Store2? = null
    /**
     * The setter gets another JVM name because the generated setInventoryCondition would clash
     * with the public setInventoryCondition method below, which has the same JVM signature.
     */
    @set:JvmName("assignInventoryCondition")
    var inventoryCondition: InventoryCondition? = null
    var selectedGender: Taxonomy? = null
    var selectedCategory: Taxonomy? = null

    /** The category chosen, under the name the taxonomy cell's updater reads. */
    val category: Taxonomy? get() = selectedCategory
    var selectedSubcategory: Taxonomy? = null
    var selectedAdditionalSubcategory: Taxonomy? = null
    /**
     * Set only outside search mode, by applyConfiguration, e.g. "Women > Shoes >", or empty when
     * no level is found.
     */
    var breadcrumb: String? = null
    /**
     * True when the applied path is null or has no subcategory id; applyState recomputes it on
     * each call.
     */
    var subcategoryUnset = false
    /**
     * True whenever applyState receives a sortKey; it enables the category picker and widens what
     * clearSelections resets.
     */
    var hasCategoryOverride = false

    /**
     * Emits a section each time that section's apply event fires (see bindSection).
     */
    private val sectionSubject: PublishSubject<FilterGroup> = PublishSubject.create()
    val resetSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val hideSectionSubject: PublishSubject<FilterGroup> = PublishSubject.create()
    val refreshSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val applySubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val sectionUpdateSubject: PublishSubject<FilterGroup> = PublishSubject.create()

    /**
     * The colors of the latest aggregation.
     */
    private var allColors = listOf<Color2>()
    /**
     * The largest color list seen so far, or the seed passed in; publishFilters looks up color
     * groups in it.
     */
    private var initialAllColors = allColors


    /**
     * These subjects replay their latest value, so a section bound after the aggregations arrived
     * still receives its options.
     */
    val headerSubject = BehaviorSubject.create<Store2>()
    val conditionSubject = BehaviorSubject.create<InventoryCondition>()
    val colorCountSubject = BehaviorSubject.create<Map<Color2, ObservableBoolean>>()
    val selectedTagsSubject = BehaviorSubject.create<Map<Size, ObservableBoolean>>()
    val genderOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    val categoryOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    val subcategoryOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    val additionalOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    val featureSelectionSubject = BehaviorSubject.create<Map<Flag, ObservableBoolean>>()
    val priceSelectionSubject = BehaviorSubject.create<Map<Price2, ObservableBoolean>>()

    val sectionSelectSubject: PublishSubject<FilterGroup> = PublishSubject.create()
    /**
     * The section view model bound last for each filter type; the setters reach pickers through it
     * to enable or disable them.
     */
    private val viewModelsByType = WeakHashMap<FilterType, FilterViewModel>()

    /**
     * Sections change these lists in place (see selectedSizes and selectedFlags); publishFilters
     * may replace entries of selectedColors.
     */
    var selectedTags = arrayListOf<Size>()
    var selectedColors = arrayListOf<Color2>()
    var selectedFeatures = arrayListOf<Flag>()
    var selectedPriceRanges = arrayListOf<Price2>()

    /**
     * Recomputed only by updateActiveFlag.
     */
    val hasActiveFilters = ObservableBoolean(false)
    val isInitialized = ObservableBoolean(false)
    /**
     * Set from filterCount in applyState and then from each product list's total;
     * activeFilterCount is set only from filterCount.
     */
    val selectedCount = ObservableInt(0)
    val activeFilterCount = ObservableInt(0)
    val loadingSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    /**
     * Read once at construction, whereas setSubcategory reads the feature flag on each call.
     */
    val showAdditionalSubcategories: Boolean = featureFlagsConfiguration.isAdditionalSubcategoriesEnabled()

    companion object {
        // Fields are set first because applyConfiguration and publishFilters both read the mode,
        // the applied path and the sort key.
        fun FilterViewModel2.applyState(isSearchMode: Boolean, aggs: ProductAggregations2?, filterCount: Int?, searchTerm: String? = null, currentSelection: TaxonomyPath? = null, sortKey: String? = null, initialAllColors: List<Color2>? = null) {
            this.searchTerm = searchTerm
            this.isSearchMode = isSearchMode
            this.appliedSelection = currentSelection
            this.sortKey = sortKey
            // Example: a path with a category id but no subcategory id, or no path at all, gives
            // true.
            this.subcategoryUnset = appliedSelection?.subCategoryId == null
            this.hasCategoryOverride = sortKey != null

            // With aggregations the options are rebuilt without a request; without them the
            // current selection is sent as a request instead.
            if (aggs != null) {
                applyConfiguration(aggs, initialAllColors)
            } else {
                publishFilters()
            }
            // A null count leaves both counters as they were.
            filterCount?.let {
                activeFilterCount.set(it)
                selectedCount.set(it)
            }

            // Inside with, this is the repository, hence this@applyState for the view model; each
            // call adds two subscriptions to disposables.
            with(useCase) {
                getProductListStream()
                        .subscribeBy(onNext = ProductsHandler(this@applyState, initialAllColors))
                        .addTo(disposables)

                // Switched to the main thread because the handler sets an ObservableBoolean bound
                // to views; the product stream is handled on whatever thread emits it.
                loadingSignal()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = LoadingHandler(this@applyState))
                        .addTo(disposables)
            }

            updateActiveFlag()
        }
    }

    /**
     * Disposes every subscription added by applyState and bindSection.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Choosing a gender clears the category, which clears the subcategory and, with the flag on,
     * the additional subcategory; the category picker stays enabled only while a gender is set.
     * Nothing is published here; selectOption does that afterwards.
     */
    fun setGender(gender: Taxonomy?) {
        selectedGender = gender
        setCategory(null)
        (viewModelsByType[FilterType.CATEGORY])?.setFilterEnabled(FilterType.CATEGORY, selectedGender != null)
    }

    /**
     * With the feature flag off, the additional subcategory is left untouched.
     */
    fun setSubcategory(subcategory: Taxonomy?) {
        this.selectedSubcategory = subcategory
        if (featureFlagsConfiguration.isAdditionalSubcategoriesEnabled()) {
            selectedAdditionalSubcategory = null
            (viewModelsByType[FilterType.ADDITIONAL_SUBCATEGORY])?.setFilterEnabled(FilterType.ADDITIONAL_SUBCATEGORY, selectedSubcategory != null)
        }
    }

    /**
     * Each option map keeps the aggregation's order (LinkedHashMap), and each flag starts true
     * when the option is already selected, so reopening a section shows the earlier picks.
     */
    internal fun applyConfiguration(aggs: ProductAggregations2, initialAllColors: List<Color2>? = null) {

        // An aggregation without a store still publishes an empty store, so header subscribers
        // always get a value.
        headerSubject.onNext(aggs.store ?: Store2.EmptyStore())
        // Without a condition the subject keeps its previous value.
        aggs.inventoryCondition?.let { conditionSubject.onNext(it) }

        this.allColors = aggs.colors
        // The field is seeded from the argument only while it is still empty, and is afterwards
        // replaced only by a longer list. Example: seed of 12 colors, then an aggregation of 15
        // replaces it, while one of 10 leaves the 15.
        if (this.initialAllColors.isEmpty() && !initialAllColors.isNullOrEmpty())
            this.initialAllColors = initialAllColors
        else if (allColors.size > this.initialAllColors.size)
            this.initialAllColors = allColors
        // Keeps the first color of each filterCode, so colors sharing a code show as one option.
        val colorCodes = mutableSetOf<String>()
        val uniqueColor = arrayListOf<Color2>()
        for (color in this.allColors) {
            val code = color.filterCode
            if (colorCodes.add(code))
                uniqueColor.add(color)
        }
        val colorMap = LinkedHashMap<Color2,ObservableBoolean>()

        for (color in uniqueColor) {
            // Matched by filterCode rather than equality, because publishFilters may swap a
            // selected color for another member of its group.
            val selected = selectedColors.any { it.filterCode == color.filterCode }
            colorMap[color] = ObservableBoolean(selected)
        }
        colorCountSubject.onNext(colorMap)

        val sizeMap = LinkedHashMap<Size, ObservableBoolean>()

        for (size in aggs.sizes) {
            // Sizes, prices and flags are matched by equality with the selected entries.
            sizeMap[size] = ObservableBoolean(selectedTags.contains(size))
        }
        selectedTagsSubject.onNext(sizeMap)

        val priceMap = LinkedHashMap<Price2, ObservableBoolean>()

        for (price in aggs.prices) {
            priceMap[price] = ObservableBoolean(selectedPriceRanges.contains(price))
        }
        priceSelectionSubject.onNext(priceMap)

        val flagMap = LinkedHashMap<Flag, ObservableBoolean>()

        for (flag in aggs.flags) {
            flagMap[flag] = ObservableBoolean(selectedFeatures.contains(flag))
        }
        featureSelectionSubject.onNext(flagMap)

        genderOptionsSubject.onNext(aggs.genders)
        categoryOptionsSubject.onNext(aggs.categories)
        subcategoryOptionsSubject.onNext(aggs.subCategories)
        // Additional subcategories are published only when the flag read at construction is on and
        // the aggregation carries them.
        if (showAdditionalSubcategories)
            aggs.additionalSubCategories?.let { additionalOptionsSubject.onNext(it) }

        // this is the applied path and may be null; findOption then gets a null id and returns
        // null.
        with(appliedSelection) {
            // findOption reads the option subjects published just above, so the names come from
            // this aggregation.
            val gender = if (!isSearchMode) findOption(FilterType.GENDER, this?.genderId)?.name else null
            val category = if (!isSearchMode) findOption(FilterType.CATEGORY, this?.categoryId)?.name else null
            val subcategory = if (!isSearchMode) findOption(FilterType.SUBCATEGORY, this?.subCategoryId)?.name else null
            // the breadcrumb is only rebuilt outside search mode
            if (!isSearchMode)
                // The subcategory name takes the place of the category name when present. Example:
                // Women, Shoes and no subcategory give "Women > Shoes >"; with subcategory Boots,
                // "Women > Boots >"; with no level found, "".
                breadcrumb = listOfNotNull(gender, subcategory.takeUnless { it.isNullOrBlank() } ?: category).joinToString(" > ")
                    .takeIf { it.isNotBlank() }?.let { "$it >" }.orEmpty()
        }

    }

    /**
     * Clearing the subcategory comes first, so the additional subcategory is also reset before the
     * subcategory picker is enabled or disabled.
     */
    private fun setCategory(category: Taxonomy?) {
        this.selectedCategory = category

        setSubcategory(null)

        (viewModelsByType[FilterType.SUBCATEGORY])?.setFilterEnabled(FilterType.SUBCATEGORY, selectedCategory != null)
    }

    /**
     * Marks the store section changed and sends a new request at once; the condition does not
     * count toward hasActiveFilters.
     */
    fun setInventoryCondition(condition: InventoryCondition) {
        inventoryCondition = condition
        sectionUpdateSubject.onNext(FilterGroup.STORE)
        updateActiveFlag()
        publishFilters()
    }

    /**
     * Hands the selection objects themselves, not codes, to the filter store, together with the
     * caller's color lists and the condition's code.
     */
    fun applyFilters(storeId: Int?,
                     allColors: List<Color2>,
                     initialAllColors: List<Color2>) {
        filterManager.updateFilters(
            storeId,
            inventoryCondition?.code,
            selectedTags,
            selectedColors,
            selectedPriceRanges,
            selectedFeatures,
            selectedAdditionalSubcategory,
            allColors,
            initialAllColors
        )
    }

    /**
     * Counts the size, color, feature and price lists and the taxonomy levels; store and stock
     * condition are left out.
     */
    private fun updateActiveFlag() {
        hasActiveFilters.set(selectedTags.isNotEmpty()
                || selectedColors.isNotEmpty()
                || selectedFeatures.isNotEmpty()
                || selectedPriceRanges.isNotEmpty()
                || selectedGender != null
                || selectedCategory != null
                || selectedSubcategory != null
                || selectedAdditionalSubcategory != null)

    }
    /**
     * Which taxonomy levels reset depends on the mode: in search mode all of them; with a category
     * override, category and subcategory; outside search mode without an applied subcategory, only
     * the subcategory. The additional subcategory is always reset.
     */
    private fun clearSelections() {
        if (isSearchMode) {
            setGender(null)
            setCategory(null)
            setSubcategory(null)
        }
        if (hasCategoryOverride) {
            setCategory(null)
            setSubcategory(null)
        }
        if (subcategoryUnset && !isSearchMode) {
            setSubcategory(null)
        }
        selectedAdditionalSubcategory = null
    }
    /**
     * Builds the request from the current selections; results arrive through the product stream
     * subscribed in applyState.
     */
    private fun publishFilters() {
        val hasColorGroupingUpdate = featureFlagsConfiguration.isColorGroupingEnabled()

        // with color grouping, every selected color expands to all codes of its group
        val colorCodes = if (hasColorGroupingUpdate)
                // For each selected color, collects the code of every color in initialAllColors
                // with the same filterCode. When the selected color's name is non-empty and does
                // not contain its filterCode, the entry is overwritten by each match in turn,
                // ending as the last one. Example: selected filterCode RED with matches coded R1
                // and R2 gives R1, R2.
                selectedColors.flatMapIndexed { i, v ->
                   val finalGroupCode = initialAllColors.filter { it.filterCode == v.filterCode }.map { eachColorCode ->
                        if (v.name.isNotEmpty() && !v.name.contains(v.filterCode)) {
                            // Writes by index only, so the list keeps its size while it is being
                            // walked.
                            selectedColors[i] = eachColorCode
                        }
                       eachColorCode.code
                    }
                    finalGroupCode
                } as ArrayList<String>
        else selectedColors.map { it.filterCode }.toCollection(ArrayList())

        // The filterCodes after any replacement above; null when color grouping is off.
        val finalSelectedColorCodes =
            if (hasColorGroupingUpdate) selectedColors.map { it.filterCode } as ArrayList<String> else null


        // A size may carry several codes, and all of them are sent.
        val sizeCodes = ArrayList<String>()

        for (tag in selectedTags) {
            sizeCodes.addAll(tag.codes)
        }

        // Outside search mode the gender comes only from the applied path; a picked category or
        // subcategory wins over the path, which fills in when nothing is picked.
        val genderId = if (isSearchMode) selectedGender?.id else appliedSelection?.genderId
        val categoryId = if (!isSearchMode && selectedCategory?.id == null) appliedSelection?.categoryId else selectedCategory?.id
        val subcategoryId = if (!isSearchMode && selectedSubcategory?.id == null) appliedSelection?.subCategoryId else selectedSubcategory?.id
        val additionalSubcategoryId = selectedAdditionalSubcategory?.id

        val featureCodes = selectedFeatures.map { it.code }.toCollection(ArrayList())

        // Index 0 is read as the lower bound and index 1 as the upper. Example: [0, MAX] gives
        // null (no price limit), [20, MAX] gives "20.0-" and [20, 50] gives "20.0-50.0".
        val priceString = if (selectedPriceRanges.isEmpty()) {
            null
        } else if (selectedPriceRanges[1].value == Float.MAX_VALUE) {
            if (selectedPriceRanges[0].value == 0.0F) {
                null
            } else {
                "${selectedPriceRanges[0].value}-"
            }
        } else {
            "${selectedPriceRanges[0].value}-${selectedPriceRanges[1].value}"
        }

        useCase
            .applyFilters(
                sortKey,
                searchTerm,
                colorCodes,
                finalSelectedColorCodes,
                sizeCodes,
                priceString,
                featureCodes,
                genderId,
                categoryId,
                subcategoryId,
                additionalSubcategoryId,
                inventoryCondition?.code
            )
    }

    /**
     * Searches the options last published for the type; a null id, a subject without a value, or
     * any type outside the four taxonomy levels gives null.
     */
    fun findOption(type: FilterType, optionId: Int?): Taxonomy? {
        return when (type) {
            FilterType.GENDER -> genderOptionsSubject.value
            FilterType.CATEGORY -> categoryOptionsSubject.value
            FilterType.SUBCATEGORY -> subcategoryOptionsSubject.value
            FilterType.ADDITIONAL_SUBCATEGORY -> additionalOptionsSubject.value
            else -> null
        }?.find { optionId != null && it.id == optionId }
    }

    /**
     * In search mode the chosen gender is returned only while it is still among the current
     * options (null otherwise); outside it, the gender comes from the applied path.
     */
    fun findSelectedGender(): Taxonomy? {
        return if (isSearchMode) {
            genderOptionsSubject.value?.takeIf { it.contains(selectedGender) }?.let { selectedGender }
        } else {
            findOption(FilterType.GENDER, appliedSelection?.genderId)
        }
    }

    /**
     * Each filter type of the section starts enabled; for the taxonomy section the lower pickers
     * are then enabled only when the level above is set or the applied path allows it.
     */
    fun bindSection(sectionType: FilterGroup, vm: FilterViewModel) {
        val enabledStates = sectionType.filterTypes.associateWith { ObservableBoolean(true) }
        vm.enabledStates = enabledStates

        if (sectionType == FilterGroup.TAXONOMY) {
            vm.setFilterEnabled(FilterType.CATEGORY, selectedGender != null || hasCategoryOverride)
            vm.setFilterEnabled(
                FilterType.SUBCATEGORY,
                selectedCategory != null || (subcategoryUnset && !isSearchMode && !hasCategoryOverride)
            )
            // Reads as: a subcategory is picked, or, outside search mode, the applied path has a
            // subcategory.
            vm.setFilterEnabled(FilterType.ADDITIONAL_SUBCATEGORY, selectedSubcategory != null || !subcategoryUnset && !isSearchMode)
        }

        // Binding another section for the same type replaces the earlier entry.
        sectionType.filterTypes.forEach {
            viewModelsByType[it] = vm
        }

        // Each bind adds its subscriptions to disposables, which are released only in onCleared.
        vm.closeEvents.subscribeBy(onNext = {
            sectionSelectSubject.onNext(sectionType)
        }).addTo(disposables)

        // The applied section is remembered as currentSection.
        vm.applyEvents.subscribeBy(onNext = {
            currentSection = sectionType
            sectionSubject.onNext(sectionType)
        }).addTo(disposables)

        vm.resetEvents.subscribeBy(onNext = {
            resetSubject.onNext(InstanceHolder)
        }).addTo(disposables)

        // currentSection is cleared only when it is this section, so backing out of a section that
        // is not current leaves the current one set.
        vm.backEvents.subscribeBy(onNext = {
            if (currentSection == sectionType) currentSection = null
            hideSectionSubject.onNext(sectionType)
        }).addTo(disposables)

        vm.doneEvents.subscribeBy(onNext = {
            refreshSubject.onNext(InstanceHolder)
        }).addTo(disposables)

        // The section's link back to this view model, its picker requests, and (for the taxonomy
        // section) the options selected so far as its first picks.
        vm.boundFilterScreen = this
        // Picker requests from every bound section are merged into optionPickerEvent.
        vm.filterToggle.subscribeBy(onNext = { optionPickerEvent.onNext(it) }).addTo(disposables)
        // Seeded only when the section holds no picks yet, so binding it again keeps picks it
        // already has.
        if (sectionType == FilterGroup.TAXONOMY && vm.filterSelections.value.isNullOrEmpty()) {
            vm.filterSelections.onNext(listOfNotNull(
                selectedGender?.let { FilterSelection(FilterType.GENDER, it.id, it.name) },
                selectedCategory?.let { FilterSelection(FilterType.CATEGORY, it.id, it.name) },
                selectedSubcategory?.let { FilterSelection(FilterType.SUBCATEGORY, it.id, it.name) },
                selectedAdditionalSubcategory?.let { FilterSelection(FilterType.ADDITIONAL_SUBCATEGORY, it.id, it.name) }))
        }
    }

    /**
     * Set by a section's apply event and cleared by that same section's back event.
     */
    var currentSection: FilterGroup? = null

    /**
     * The filter cells' commit steps, under the names they call: mark the changed section, refresh
     * the active flag, publish the filters.
     */
    val changedFilterGroup: PublishSubject<FilterGroup>
        get() = sectionUpdateSubject

    /**
     * Refreshes only hasActiveFilters; nothing is published.
     */
    fun refreshSelection() = updateActiveFlag()

    /**
     * The option streams, selections and section stream under the names the filter screens read
     * them by.
     */
    val sizeOptions: BehaviorSubject<Map<Size, ObservableBoolean>>
        get() = selectedTagsSubject

    val colorOptions: BehaviorSubject<Map<Color2, ObservableBoolean>>
        get() = colorCountSubject

    val priceOptions: BehaviorSubject<Map<Price2, ObservableBoolean>>
        get() = priceSelectionSubject

    val flagOptions: BehaviorSubject<Map<Flag, ObservableBoolean>>
        get() = featureSelectionSubject

    val genderOptions: BehaviorSubject<List<Taxonomy>>
        get() = genderOptionsSubject

    val categoryOptions: BehaviorSubject<List<Taxonomy>>
        get() = categoryOptionsSubject

    val subcategoryOptions: BehaviorSubject<List<Taxonomy>>
        get() = subcategoryOptionsSubject

    val additionalSubcategoryOptions: BehaviorSubject<List<Taxonomy>>
        get() = additionalOptionsSubject

    /** Emits each section whose back event fired, so the screen closes it (see [bindSection]). */
    val closeEvent: PublishSubject<FilterGroup>
        get() = hideSectionSubject

    /** Emits when the store section's "select store" button is tapped. */
    val navigationEvent: PublishSubject<InstanceHolder>
        get() = loadingSubject

    /** The errors of the filter's product requests, as the single-section filter reads them. */
    fun error2(): io.reactivex.rxjava3.core.Observable<app.account.presenter.NetworkState> = error()

    /** The errors of the filter's product requests. */
    val errors: io.reactivex.rxjava3.core.Observable<app.account.presenter.NetworkState>
        get() = error()

    /** Emits each section whose content has been bound (see [bindSection]). */
    val boundGroups: PublishSubject<FilterGroup>
        get() = sectionSelectSubject

    val isKeywordSearch: Boolean
        get() = isSearchMode

    val taxonomyPath: TaxonomyPath?
        get() = appliedSelection

    fun findTaxonomy(type: FilterType, optionId: Int?): Taxonomy? = findOption(type, optionId)

    fun selectedGender(): Taxonomy? = findSelectedGender()

    /** The store and stock condition chosen in the single-section filter, before they are applied. */
    var pendingSelectedStore: Store2?
        get() = selectedStore
        set(value) {
            selectedStore = value
        }

    var pendingInventoryCondition: InventoryCondition?
        get() = inventoryCondition
        set(value) {
            inventoryCondition = value
        }

    /**
     * Whether the category and the subcategory of the applied path are overridden, under the names
     * the filter screen reads.
     */
    val isCategoryEdited: Boolean
        get() = hasCategoryOverride

    /**
     * Reads subcategoryUnset, which is true when the applied path has no subcategory id.
     */
    val isSubcategoryEdited: Boolean
        get() = subcategoryUnset

    /**
     * Sets up the filter from the product list's state (see applyState): the aggregations, the
     * product count, the searched text or the category path, the target-key query (a category
     * override) and the colours seen so far.
     */
    fun configureFromProducts(
        isSearchMode: Boolean,
        aggs: ProductAggregations2?,
        filterCount: Int?,
        searchTerm: String? = null,
        taxonomyPath: TaxonomyPath? = null,
        additionalSubcategoryQuery: String? = null,
        filterOptionIds: List<Color2>? = null
    ) = applyState(isSearchMode, aggs, filterCount, searchTerm, taxonomyPath, additionalSubcategoryQuery, filterOptionIds)

    /** The same set-up under the name the single-section filter uses. */
    fun bindProductState(
        isSearchMode: Boolean,
        aggs: ProductAggregations2?,
        filterCount: Int?,
        searchTerm: String? = null,
        taxonomyPath: TaxonomyPath? = null,
        currentQuery: String? = null,
        filteredItems: List<Color2>? = null
    ) = applyState(isSearchMode, aggs, filterCount, searchTerm, taxonomyPath, currentQuery, filteredItems)

    /** Sets the category (clearing the subcategory below it), as the filter screen seeds it. */
    fun selectCategory(category: Taxonomy?) = setCategory(category)

    /** The selected additional subcategory, as the filter screen seeds and reads it. */
    var priceSelection: Taxonomy?
        get() = selectedAdditionalSubcategory
        set(value) {
            selectedAdditionalSubcategory = value
        }

    /**
     * Sends a new filter request from the current selections.
     */
    fun commitFilter() = publishFilters()

    // The same steps and selections under the names the click dispatcher (syncnotif.a_2, actions
    // 17 to 19) uses.
    val filterGroupUpdates: PublishSubject<FilterGroup>
        get() = sectionUpdateSubject

    /**
     * Same as refreshSelection; no request is sent.
     */
    fun updateFilterLabels() = updateActiveFlag()

    fun applyFilters() = publishFilters()

    /**
     * The same list objects, so changes made through these aliases reach publishFilters.
     */
    val selectedFlags: ArrayList<Flag>
        get() = selectedFeatures

    val selectedSizes: ArrayList<Size>
        get() = selectedTags

    /** The title label of the single-section filter's taxonomy section. */
    val selectedLabel = androidx.databinding.ObservableField<String>()

    /** The filter screen's apply and clear events. */
    val applyEvent: PublishSubject<InstanceHolder>
        get() = applySubject

    /**
     * Emits through resetSubject, which each bound section's reset event also feeds.
     */
    val clearEvent: PublishSubject<InstanceHolder>
        get() = resetSubject

    /** Each picker that a bound section asks to open: its filter type and options (see [bindSection]). */
    val optionPickerEvent: PublishSubject<Pair<FilterType, Any?>> = PublishSubject.create()

    /**
     * Clears every selection (the taxonomy as [clearSelections] does for the mode), then publishes
     * the filters again.
     */
    fun clearFilters() {
        // The option maps are not reset here; their flags change when the next aggregation
        // rebuilds them.
        selectedTags.clear()
        selectedColors.clear()
        selectedFeatures.clear()
        selectedPriceRanges.clear()
        clearSelections()
        // Every section is marked changed so each one redraws its cleared state before the new
        // request goes out.
        FilterGroup.values().forEach { sectionUpdateSubject.onNext(it) }
        updateActiveFlag()
        publishFilters()
    }

    /**
     * The single-section filter's pick: the option's id as its picker holds it (a string) and its
     * label. The section that holds the picker records it first among its picks.
     */
    fun selectOption(type: FilterType, optionId: String?, label: String?) {
        // A non-numeric or null id becomes null, and the level is then cleared, because findOption
        // finds nothing.
        val id = optionId?.toIntOrNull()
        // The new pick goes first, and any earlier pick of the same type is dropped.
        viewModelsByType[type]?.filterSelections?.let { picks ->
            picks.onNext(listOf(FilterSelection(type, id, label)) + picks.value.orEmpty().filter { it.filterType != type })
        }
        selectOption(type, id)
    }

    /**
     * Example: picking a gender runs setGender, which clears category and subcategory, then marks
     * the taxonomy section changed and sends a new request.
     */
    fun selectOption(type: FilterType, optionId: Int?) {
        val option = findOption(type, optionId)
        when (type) {
            FilterType.GENDER -> setGender(option)
            FilterType.CATEGORY -> setCategory(option)
            FilterType.SUBCATEGORY -> setSubcategory(option)
            // The additional subcategory is set directly, since no level below it has to be
            // cleared.
            FilterType.ADDITIONAL_SUBCATEGORY -> selectedAdditionalSubcategory = option
            else -> throw RuntimeException()
        }
        sectionUpdateSubject.onNext(FilterGroup.TAXONOMY)
        updateActiveFlag()
        publishFilters()
    }

    /**
     * Takes each product list of the stream: its total becomes the selected count, and its
     * aggregations, when present, rebuild the filter sections (seeding the colors with
     * [initialAllColors]).
     */
    private class ProductsHandler(private val owner: FilterViewModel2,
                                  private val initialAllColors: List<Color2>?) : (Any?) -> Unit {
        /**
         * Results that are not product lists are ignored; a null total sets the count to 0, and a
         * list without aggregations leaves the options unchanged.
         */
        override fun invoke(result: Any?) {
            val products = result as? app.filter.model.ProductListBusinessModel ?: return
            owner.selectedCount.set(products.totalCount ?: 0)
            products.aggregations?.let { owner.applyConfiguration(it, initialAllColors) }
        }
    }

    /** Marks the filters as initialized once loading has finished, so the empty message may show. */
    private class LoadingHandler(private val owner: FilterViewModel2) : (Boolean) -> Unit {
        /**
         * isInitialized is false while loading and true once loading stops.
         */
        override fun invoke(loading: Boolean) {
            owner.isInitialized.set(!loading)
        }
    }
}
