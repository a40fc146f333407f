package app.productlist2

import app.filter.model.ProductAggregations2
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Filter state is in the companion object, shared by every FilterStore instance.
 */
class FilterStore {
    val selectionSubject = BehaviorSubject.create<Int>()

    /** The stored filter of each subcategory tab, by tab id. */
    val filterStates: MutableMap<Int, PageFilter> get() = pageFilters

    /** The colours of each tab's current results, by tab id. */
    val categoryCache: MutableMap<Int, List<ProductAggregations2.Color2>> get() = allColorsById

    /** The colours of each tab's first results, by tab id. */
    val filteredCategoryCache: MutableMap<Int, List<ProductAggregations2.Color2>> get() = initialAllColorsById

    /** The id of each subcategory tab whose filters change. */
    val filterChanges: BehaviorSubject<Int> get() = selectionSubject

    var fulfillmentCode: Int?
        get() = Companion.fulfillmentCode
        set(value) { Companion.fulfillmentCode = value }

    fun updateFilters(
        categoryId: Int?,
        subcategoryId: Int?,
        sizes: List<ProductAggregations2.Size>,
        colors: List<ProductAggregations2.Color2>,
        prices: List<ProductAggregations2.Price2>,
        flags: List<ProductAggregations2.Flag>,
        additionalSubCategories: ProductAggregations2.Taxonomy?,
        allColorList: List<ProductAggregations2.Color2>,
        initialAllColorList: List<ProductAggregations2.Color2>
    ) {
        // A null subcategory leaves currentId unchanged and pushes nothing to selectionSubject.
        subcategoryId?.let {
            currentId = it
            selectionSubject.onNext(it)
        }
        // Keeps the sort order already stored for this category; every other field is replaced by
        // the new lists.
        var sortOrder = pageFilters[categoryId]?.sortOrder
        storeFilters(
            categoryId,
            PageFilter(
                sizes,
                colors,
                prices,
                flags,
                additionalSubCategories,
                sortOrder
            ),
            allColorList,
            initialAllColorList
        )
    }

    companion object {
        var currentId: Int? = null

        val pageFilters = mutableMapOf<Int, PageFilter>()
        val allColorsById = mutableMapOf<Int, List<ProductAggregations2.Color2>>()
        val initialAllColorsById = mutableMapOf<Int, List<ProductAggregations2.Color2>>()

        /** The filter state under the names that the product list screens use to clear it. */
        val selectedFilters: MutableMap<Int, PageFilter> get() = pageFilters
        val appliedFilters: MutableMap<Int, List<ProductAggregations2.Color2>> get() = allColorsById
        val savedFilters: MutableMap<Int, List<ProductAggregations2.Color2>> get() = initialAllColorsById

        /** The inventory condition code chosen on the filter screen; null when none is chosen. */
        var fulfillmentCode: Int? = null

        private fun storeFilters(
            subCategoryTabId: Int?,
            filterItem: PageFilter,
            allColors: List<ProductAggregations2.Color2>,
            initialAllColors: List<ProductAggregations2.Color2>
        ) {
            // A null id stores nothing; otherwise all three maps are overwritten together under
            // the same key.
            subCategoryTabId?.run {
                pageFilters[this] = filterItem
                allColorsById[this] = allColors
                initialAllColorsById[this] = initialAllColors
            }
        }
    }
}
