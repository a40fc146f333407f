package app.productlist2

import app.filter.model.ProductAggregations2
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Filter state is in the companion object, shared by every FilterStore instance.
 */
class FilterStore {
    val selectionSubject = BehaviorSubject.create<Int>()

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

        private val pageFilters = mutableMapOf<Int, PageFilter>()
        private val allColorsById = mutableMapOf<Int, List<ProductAggregations2.Color2>>()
        private val initialAllColorsById = mutableMapOf<Int, List<ProductAggregations2.Color2>>()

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
