package app.search.filter

import analytics.AnalyticsTracker2
import app.productlist2.SearchViewModel

/** Loads the searched products again with the applied filters (see [SearchViewModel.applyLoadState]). */
fun SearchViewModel.searchProducts(shouldScrollToTop: Boolean, forceSortRelaxation: Boolean) =
    applyLoadState(shouldScrollToTop, forceSortRelaxation)

/** Logs the filter settings, each filter given as whether it is set (sent as 1 or 0). */
fun AnalyticsTracker2.logSearchFilterSetting(
    contentType: String,
    filterType: String,
    inventoryFilter: Int,
    genderFilter: Boolean,
    categoryFilter: Boolean,
    colorFilter: Boolean,
    sizeFilter: Boolean,
    priceFilter: Boolean,
    otherFilter: Boolean
) = logSearchFilterSetting(
    contentType,
    filterType,
    inventoryFilter,
    if (genderFilter) 1 else 0,
    if (categoryFilter) 1 else 0,
    if (colorFilter) 1 else 0,
    if (sizeFilter) 1 else 0,
    if (priceFilter) 1 else 0,
    if (otherFilter) 1 else 0
)
