/*
 * Applies the dialog's filter choices to the list screen. It first marks the screen as loading,
 * then copies each selection from the search filter view model into the screen's observable
 * fields. Next it starts a product reload, applies the filters and logs the setting, and finally
 * updates the results. Store and fulfillment are copied only when the feature is enabled and this
 * is not a target search, and features are skipped for target searches. The fields are set before
 * the reload, and the analytics call reads them back afterwards.
 */
package app.search.filter

import app.filter.model.InventoryCondition
import app.filter.model.ProductAggregations2.Taxonomy
import app.productlist2.ProductListViewModel
import app.productlist2.SearchViewModel
import com.dorritor.ja.catalogue.ext.isNullOrEmpty

class SearchFilterStateObserver(private val owner: SearchFilterDialogFragment):(Any?) -> Unit{
    override fun invoke(p1: Any?) {
        val viewModel = owner.viewModel2
        viewModel.isLoading.set(true)
        //fulfillmentFlagを使わない場合はスキップ
        if (viewModel.featureFlagsConfiguration.isFeatureEnabled() && !owner.isFormTargetSearch()) {
            viewModel.productInfo.set(owner.searchFilterViewModel.selectedStore)
            viewModel.fulfillmentTypeObservable.set(owner.searchFilterViewModel.inventoryCondition)
        }
        viewModel.categoryItems.set(owner.searchFilterViewModel.selectedColors)
        viewModel.sizeItems.set(owner.searchFilterViewModel.selectedTags)
        viewModel.priceRanges.set(owner.searchFilterViewModel.selectedPriceRanges)
        if (!owner.isFormTargetSearch())
            viewModel.tagItems.set(owner.searchFilterViewModel.selectedFeatures)
        viewModel.brandFilter.set(owner.searchFilterViewModel.selectedGender)
        viewModel.genderFilter.set(owner.searchFilterViewModel.selectedCategory)
        viewModel.ageFilter.set(owner.searchFilterViewModel.selectedSubcategory)
        viewModel.ratingFilter.set(owner.searchFilterViewModel.selectedAdditionalSubcategory)
        // The view model type must match the entry point: text search expects a SearchViewModel
        // and every other case a ProductListViewModel, otherwise the cast throws.
        if (owner.isFromTextSearch()) {
            (viewModel as SearchViewModel).searchProducts(true, false)
        } else {
            (viewModel as ProductListViewModel).loadProducts(false, false)
        }
        owner.searchFilterViewModel.applyFilters(owner.productListViewModel.selectedFilterId, owner.productListViewModel.currentCategories, owner.productListViewModel.filteredItems.orEmpty())
        // Logs the source (search, product_pick_up or l3) and the condition code, or 0 when no
        // condition is set. It also logs one boolean per filter group, read from the fields set
        // above; for example, the last flag is true if tags, brand, gender, age or rating hold
        // anything.
        viewModel.firebaseAnalyticsManager.logSearchFilterSetting(when {
            owner.isFromTextSearch() -> "search"
            owner.isFormTargetSearch() -> "product_pick_up"
            else -> "l3"
        }, "all_filter_setting", (viewModel.fulfillmentTypeObservable.get() as InventoryCondition?)?.code
                ?: 0, ((owner.viewModel2 is ProductListViewModel) || (viewModel.brandFilter.get() as Taxonomy?) != null), when {
            owner.isFromTextSearch() -> {
                (viewModel.genderFilter.get() as Taxonomy?) != null
            }
            else -> !owner.isFormTargetSearch()
        }, !isNullOrEmpty(viewModel.categoryItems.get()), !isNullOrEmpty(viewModel.sizeItems.get()), !isNullOrEmpty(viewModel.priceRanges.get()), !isNullOrEmpty(viewModel.tagItems.get()) || viewModel.brandFilter.get() != null || viewModel.genderFilter.get() != null || viewModel.ageFilter.get() != null || viewModel.ratingFilter.get() != null)
        owner.updateSearchResults(fromHistory = false, updateWaitList = false)
    }
}
