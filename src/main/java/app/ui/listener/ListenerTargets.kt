package app.ui.listener

import cms.CmsBlock

/** The name of the category that a sub-category item belongs to: the item's heading. */
val CmsBlock.Item.categoryName: String? get() = heading

/** The header menu's cart button opens the cart. */
fun app.navigation.Navigator.navigate() = openCart()

/** Logs the tap on the header menu of the screen. */
fun app.menu.BaseGlobalMenuFragment.trackMenuClick() =
    firebaseAnalyticsManager.logCategoryUaEvent("header_menu", "click_menu", getScreenName())

/** The update prompt's view model and tracker, under the names that the restart button uses. */
val com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper.viewModel
    get() = flexibleUpdateViewModel
val com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper.analyticsManager
    get() = firebaseAnalyticsManager

/** The store selection's use case, and its choice of a store (handleEvent saves it). */
val com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel.storeUseCase
    get() = storeSelectionUseCase

fun app.store.SelectedStorePresenter.selectStore(item: app.store3.StoreListItem) = handleEvent(item)

/** Choosing a suggestion searches for it, as submitting the query does. */
fun app.productlist2.SearchViewModel.selectSuggestion(kind: app.productfilter.SearchSuggestType, query: String) =
    submitQuery(kind, query)

/** A store filter group: its view model carries the group's state. */
val store.list.StoreListFilterViewModel.group: store.list.StoreListFilterViewModel get() = this

/** Every group of the store filter can be expanded. */
val store.list.StoreListFilterViewModel.isExpandable: Boolean get() = true

/** Records whether the group's rows are shown. */
fun storefilter.FilterGroupItem.updateExpandedState(expanded: Boolean) = viewModel.expanded.set(expanded)
