/*
 * Applies the choice made in a single filter section and then closes the fragment. It first copies
 * that section's values from the filter view model into the list or search view model. It then
 * reruns the filters against the current aggregations, restarts loading, logs the settings and
 * dismisses. Because the log comes after the copy, it reads the values just copied. Only the
 * fragment's own section is copied, and the other filter fields keep what they held.
 */
package app.search.filter

import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import app.config.InstanceHolder
import app.productlist2.ProductListViewModel
import app.productlist2.SearchViewModel
import kotlin.jvm.functions.Function1
import app.filter.section.FilterGroup

internal class SearchFilterUpdater(private val fragment: SingleFilterFragment) :
    Function1<InstanceHolder, Unit> {
    override operator fun invoke(instanceHolder: InstanceHolder) {
        val viewModel = fragment.productListViewModel
        viewModel.isFilterUpdated.set(true)
        // STORE and TAXONOMY each copy several fields together. A section type not listed here
        // copies nothing, but the filters are still rerun, loading restarts and the setting is
        // logged.
        when (fragment.filterSectionType) {
            FilterGroup.STORE -> {
                viewModel.storeFilter.set(fragment.searchFilterViewModel.store)
                viewModel.storeConditionFilter.set(fragment.searchFilterViewModel.storeCondition)
            }
            FilterGroup.SIZE -> viewModel.sizeFilters.set(fragment.searchFilterViewModel.sizes)
            FilterGroup.COLOR -> viewModel.colorFilters.set(fragment.searchFilterViewModel.colors)
            FilterGroup.TAXONOMY -> {
                viewModel.genderFilter.set(fragment.searchFilterViewModel.gender)
                viewModel.categoryFilter.set(fragment.searchFilterViewModel.category)
                viewModel.subcategoryFilter.set(fragment.searchFilterViewModel.subcategory)
                viewModel.additionalSubcategoryFilter.set(fragment.searchFilterViewModel.additionalSubcategory)
            }
            FilterGroup.PRICE -> viewModel.priceFilters.set(fragment.searchFilterViewModel.prices)
            FilterGroup.OTHER -> viewModel.otherFilters.set(fragment.searchFilterViewModel.others)
            else -> {}
        }
        // A null list of additional aggregations is passed as an empty list.
        fragment.searchFilterViewModel.applyFilters(fragment.productListViewModel.taxonomyId,
                fragment.productListViewModel.aggregations, fragment.productListViewModel.additionalAggregations ?: listOf())

        // isSearchMode must match the view model's real class, or the cast throws.
        if (fragment.isSearchMode) {
            (viewModel as SearchViewModel).applyLoadState(true, false)
        } else {
            (viewModel as ProductListViewModel).applyLoadState(true, false)
        }

        val isFromPLP = fragment.productListViewModel is ProductListViewModel
        // Each flag is 0 or 1, and a missing store condition logs code 0. For example, take search
        // mode with a category chosen and no gender. The entry is "search" and the gender flag is
        // 0, because the view model is not a ProductListViewModel. The category flag is 1, and the
        // last flag is 1 because a taxonomy filter is set. Outside search mode, the category flag
        // is 1 unless the target key search is set.
        viewModel.analytics.logSearchFilterSetting(
                if (fragment.isSearchMode) "search" else if (fragment.isFromTargetKeySearch) "product_pick_up" else "l3",
                "each_filter_setting",
                viewModel.storeConditionFilter.get()?.code ?: 0,
                if (!isFromPLP) viewModel.genderFilter.get()?.let { 1 } ?: 0 else 1,
                if (fragment.isSearchMode) viewModel.categoryFilter.get()?.let { 1 }
                        ?: 0 else if (!fragment.isFromTargetKeySearch) 1 else 0,
                if (!viewModel.colorFilters.get().isNullOrEmpty()) 1 else 0,
                if (!viewModel.sizeFilters.get().isNullOrEmpty()) 1 else 0,
                if (!viewModel.priceFilters.get().isNullOrEmpty()) 1 else 0,
                if (!viewModel.otherFilters.get().isNullOrEmpty() || viewModel.genderFilter.get() != null ||
                        viewModel.categoryFilter.get() != null || viewModel.subcategoryFilter.get() != null ||
                        viewModel.additionalSubcategoryFilter.get() != null) 1 else 0)

        fragment.dismiss()
    }
}
