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

class FilterViewModel2(val useCase: ProductRepository,
                       private val featureFlagsConfiguration: AppStateBase,
                       private val filterManager: FilterStore) : BaseErrorViewModel(useCase) {

    var searchTerm: String? = null
    var isSearchMode = false
    var appliedSelection: TaxonomyPath? = null
    var sortKey: String? = null
    var selectedStore: Store2? = null
    var inventoryCondition: InventoryCondition? = null
    var selectedGender: Taxonomy? = null
    var selectedCategory: Taxonomy? = null
    var selectedSubcategory: Taxonomy? = null
    var selectedAdditionalSubcategory: Taxonomy? = null
    var breadcrumb: String? = null
    var subcategoryUnset = false
    var hasCategoryOverride = false

    private val sectionSubject: PublishSubject<FilterGroup> = PublishSubject.create()
    val resetSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val hideSectionSubject: PublishSubject<FilterGroup> = PublishSubject.create()
    val refreshSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val applySubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val sectionUpdateSubject: PublishSubject<FilterGroup> = PublishSubject.create()

    private var allColors = listOf<Color2>()
    private var initialAllColors = allColors


    val headerSubject = BehaviorSubject.create<Store2>()
    private val conditionSubject = BehaviorSubject.create<InventoryCondition>()
    private val colorCountSubject = BehaviorSubject.create<Map<Color2, ObservableBoolean>>()
    val selectedTagsSubject = BehaviorSubject.create<Map<Size, ObservableBoolean>>()
    private val genderOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    private val categoryOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    private val subcategoryOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    private val additionalOptionsSubject = BehaviorSubject.create<List<Taxonomy>>()
    private val featureSelectionSubject = BehaviorSubject.create<Map<Flag, ObservableBoolean>>()
    private val priceSelectionSubject = BehaviorSubject.create<Map<Price2, ObservableBoolean>>()

    val sectionSelectSubject: PublishSubject<FilterGroup> = PublishSubject.create()
    private val viewModelsByType = WeakHashMap<FilterType, FilterViewModel>()

    private var selectedTags = arrayListOf<Size>()
    private var selectedColors = arrayListOf<Color2>()
    private var selectedFeatures = arrayListOf<Flag>()
    private var selectedPriceRanges = arrayListOf<Price2>()

    val hasActiveFilters = ObservableBoolean(false)
    val isInitialized = ObservableBoolean(false)
    val selectedCount = ObservableInt(0)
    val activeFilterCount = ObservableInt(0)
    val loadingSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val showAdditionalSubcategories: Boolean = featureFlagsConfiguration.isAdditionalSubcategoriesEnabled()

    companion object {
        fun FilterViewModel2.applyState(isSearchMode: Boolean, aggs: ProductAggregations2?, filterCount: Int?, searchTerm: String? = null, currentSelection: TaxonomyPath? = null, sortKey: String? = null, initialAllColors: List<Color2>? = null) {
            this.searchTerm = searchTerm
            this.isSearchMode = isSearchMode
            this.appliedSelection = currentSelection
            this.sortKey = sortKey
            // An applied path without a subcategory, or a null path, marks the subcategory as
            // unset. A non-null sortKey counts as a category override.
            this.subcategoryUnset = appliedSelection?.subCategoryId == null
            this.hasCategoryOverride = sortKey != null

            // Without aggregations nothing is rebuilt, and the current selections are sent
            // straight to the repository.
            if (aggs != null) {
                applyConfiguration(aggs, initialAllColors)
            } else {
                publishFilters()
            }
            // A null count leaves both counters unchanged.
            filterCount?.let {
                activeFilterCount.set(it)
                selectedCount.set(it)
            }

            with(useCase) {
                getProductListStream()
                        .subscribeBy(onNext = ProductsHandler(this@applyState, initialAllColors))
                        .addTo(disposables)

                // Only the loading signal is moved to the main thread; the product stream is
                // delivered on whatever thread emits it.
                loadingSignal()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = LoadingHandler(this@applyState))
                        .addTo(disposables)
            }

            updateActiveFlag()
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Changing gender cascades: category and subcategory are cleared, and the additional
     * subcategory is cleared too when its flag is on. Each dependent section is then enabled only
     * if its parent is set.
     */
    fun setGender(gender: Taxonomy?) {
        selectedGender = gender
        setCategory(null)
        (viewModelsByType[FilterType.CATEGORY])?.setFilterEnabled(FilterType.CATEGORY, selectedGender != null)
    }

    fun setSubcategory(subcategory: Taxonomy?) {
        this.selectedSubcategory = subcategory
        // This flag is read on every call, whereas showAdditionalSubcategories is fixed when the
        // object is constructed.
        if (featureFlagsConfiguration.isAdditionalSubcategoriesEnabled()) {
            selectedAdditionalSubcategory = null
            (viewModelsByType[FilterType.ADDITIONAL_SUBCATEGORY])?.setFilterEnabled(FilterType.ADDITIONAL_SUBCATEGORY, selectedSubcategory != null)
        }
    }

    private fun applyConfiguration(aggs: ProductAggregations2, initialAllColors: List<Color2>? = null) {

        headerSubject.onNext(aggs.store ?: Store2.EmptyStore())
        aggs.inventoryCondition?.let { conditionSubject.onNext(it) }

        this.allColors = aggs.colors
        // initialAllColors is seeded once from the caller while it is still empty, and after that
        // it only grows. For example, it starts empty, the caller passes 12 colors and it holds
        // 12; later aggregations with 8 keep 12, and aggregations with 15 replace it.
        if (this.initialAllColors.isEmpty() && !initialAllColors.isNullOrEmpty())
            this.initialAllColors = initialAllColors
        else if (allColors.size > this.initialAllColors.size)
            this.initialAllColors = allColors
        val colorCodes = mutableSetOf<String>()
        val uniqueColor = arrayListOf<Color2>()
        // Duplicate filterCodes collapse to the first color seen, so two colors sharing a code
        // show as one option.
        for (color in this.allColors) {
            val code = color.filterCode
            if (colorCodes.add(code))
                uniqueColor.add(color)
        }
        val colorMap = LinkedHashMap<Color2,ObservableBoolean>()

        for (color in uniqueColor) {
            // Selection is matched by filterCode, not by instance, so a selected color stays
            // checked when new aggregations deliver fresh Color2 objects.
            val selected = selectedColors.any { it.filterCode == color.filterCode }
            colorMap[color] = ObservableBoolean(selected)
        }
        colorCountSubject.onNext(colorMap)

        val sizeMap = LinkedHashMap<Size, ObservableBoolean>()

        for (size in aggs.sizes) {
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
        if (showAdditionalSubcategories)
            aggs.additionalSubCategories?.let { additionalOptionsSubject.onNext(it) }

        // findOption reads the option subjects published just above, so they must be published
        // before the breadcrumb is resolved.
        with(appliedSelection) {
            val gender = if (!isSearchMode) findOption(FilterType.GENDER, this?.genderId)?.name else null
            val category = if (!isSearchMode) findOption(FilterType.CATEGORY, this?.categoryId)?.name else null
            val subcategory = if (!isSearchMode) findOption(FilterType.SUBCATEGORY, this?.subCategoryId)?.name else null
            // the breadcrumb is only rebuilt outside search mode
            if (!isSearchMode)
                // A blank subcategory falls back to the category. For example, gender "Women" with
                // category "Shoes" gives "Women > Shoes >", and no match at all gives an empty
                // string.
                breadcrumb = listOfNotNull(gender, subcategory.takeUnless { it.isNullOrBlank() } ?: category).joinToString(" > ")
                    .takeIf { it.isNotBlank() }?.let { "$it >" }.orEmpty()
        }

    }

    private fun setCategory(category: Taxonomy?) {
        this.selectedCategory = category

        setSubcategory(null)

        (viewModelsByType[FilterType.SUBCATEGORY])?.setFilterEnabled(FilterType.SUBCATEGORY, selectedCategory != null)
    }

    fun setInventoryCondition(condition: InventoryCondition) {
        inventoryCondition = condition
        sectionUpdateSubject.onNext(FilterGroup.STORE)
        updateActiveFlag()
        publishFilters()
    }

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
     * Taxonomy selections count as active filters, but inventory condition does not.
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
    private fun clearSelections() {
        // Which taxonomy levels are cleared depends on the mode. Outside search, without an
        // override, category is kept, and subcategory is cleared only when the applied path had
        // none.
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
    private fun publishFilters() {
        val hasColorGroupingUpdate = featureFlagsConfiguration.isColorGroupingEnabled()

        // with color grouping, every selected color expands to all codes of its group
        val colorCodes = if (hasColorGroupingUpdate)
                // With grouping on, each selected color becomes the codes of every entry in
                // initialAllColors that shares its filterCode. A selected color whose name is
                // non-empty and does not contain its filterCode is overwritten in selectedColors
                // by those entries as the loop runs.
                selectedColors.flatMapIndexed { i, v ->
                   val finalGroupCode = initialAllColors.filter { it.filterCode == v.filterCode }.map { eachColorCode ->
                        if (v.name.isNotEmpty() && !v.name.contains(v.filterCode)) {
                            selectedColors[i] = eachColorCode
                        }
                       eachColorCode.code
                    }
                    finalGroupCode
                } as ArrayList<String>
        else selectedColors.map { it.filterCode }.toCollection(ArrayList())

        val finalSelectedColorCodes =
            if (hasColorGroupingUpdate) selectedColors.map { it.filterCode } as ArrayList<String> else null


        val sizeCodes = ArrayList<String>()

        for (tag in selectedTags) {
            sizeCodes.addAll(tag.codes)
        }

        // Outside search mode, gender always comes from the applied path, while category and
        // subcategory fall back to it only when nothing is selected.
        val genderId = if (isSearchMode) selectedGender?.id else appliedSelection?.genderId
        val categoryId = if (!isSearchMode && selectedCategory?.id == null) appliedSelection?.categoryId else selectedCategory?.id
        val subcategoryId = if (!isSearchMode && selectedSubcategory?.id == null) appliedSelection?.subCategoryId else selectedSubcategory?.id
        val additionalSubcategoryId = selectedAdditionalSubcategory?.id

        val featureCodes = selectedFeatures.map { it.code }.toCollection(ArrayList())

        // Entry 0 is read as the lower bound and entry 1 as the upper, with Float.MAX_VALUE
        // meaning no upper limit. For example, [10, 50] gives "10.0-50.0", [10, MAX] gives "10.0-"
        // and [0, MAX] gives null, which applies no price filter at all.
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
     * This returns null for a null id, for options not yet published, or for a type without
     * options.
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

    fun findSelectedGender(): Taxonomy? {
        return if (isSearchMode) {
            // In search mode the selected gender is returned only if it is still among the current
            // gender options; otherwise null is returned.
            genderOptionsSubject.value?.takeIf { it.contains(selectedGender) }?.let { selectedGender }
        } else {
            findOption(FilterType.GENDER, appliedSelection?.genderId)
        }
    }

    fun bindSection(sectionType: FilterGroup, vm: FilterViewModel) {
        // Every filter type in the section starts enabled, and only the taxonomy section then
        // gates its dependent levels.
        val enabledStates = sectionType.filterTypes.associateWith { ObservableBoolean(true) }
        vm.enabledStates = enabledStates

        if (sectionType == FilterGroup.TAXONOMY) {
            vm.setFilterEnabled(FilterType.CATEGORY, selectedGender != null || hasCategoryOverride)
            vm.setFilterEnabled(
                FilterType.SUBCATEGORY,
                selectedCategory != null || (subcategoryUnset && !isSearchMode && !hasCategoryOverride)
            )
            // && binds tighter than ||, so this is enabled when a subcategory is selected, or when
            // the applied path has a subcategory outside search mode.
            vm.setFilterEnabled(FilterType.ADDITIONAL_SUBCATEGORY, selectedSubcategory != null || !subcategoryUnset && !isSearchMode)
        }

        sectionType.filterTypes.forEach {
            // Each filter type maps to the most recently bound view model.
            viewModelsByType[it] = vm
        }

        vm.closeEvents.subscribeBy(onNext = {
            sectionSelectSubject.onNext(sectionType)
        }).addTo(disposables)

        vm.applyEvents.subscribeBy(onNext = {
            currentSection = sectionType
            sectionSubject.onNext(sectionType)
        }).addTo(disposables)

        vm.resetEvents.subscribeBy(onNext = {
            resetSubject.onNext(InstanceHolder)
        }).addTo(disposables)

        // currentSection is cleared only if it still points at this section, so backing out of one
        // section does not clear another.
        vm.backEvents.subscribeBy(onNext = {
            if (currentSection == sectionType) currentSection = null
            hideSectionSubject.onNext(sectionType)
        }).addTo(disposables)

        vm.doneEvents.subscribeBy(onNext = {
            refreshSubject.onNext(InstanceHolder)
        }).addTo(disposables)
    }

    var currentSection: FilterGroup? = null

    /**
     * An id that matches no option clears that level and everything below it. Types outside the
     * four taxonomy levels throw.
     */
    fun selectOption(type: FilterType, optionId: Int?) {
        val option = findOption(type, optionId)
        when (type) {
            FilterType.GENDER -> setGender(option)
            FilterType.CATEGORY -> setCategory(option)
            FilterType.SUBCATEGORY -> setSubcategory(option)
            FilterType.ADDITIONAL_SUBCATEGORY -> selectedAdditionalSubcategory = option
            else -> throw RuntimeException()
        }
        sectionUpdateSubject.onNext(FilterGroup.TAXONOMY)
        updateActiveFlag()
        publishFilters()
    }
}
