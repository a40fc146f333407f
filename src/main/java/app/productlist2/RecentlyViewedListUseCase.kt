/*
 * Extends ProductRepository with the search parameters and streams the recently viewed list needs.
 * Parameters are set through updateSearchParams, setCategory and setPageSize, and results arrive
 * as an Observable of ProductListBusinessModel.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel
import io.reactivex.rxjava3.core.Observable as NavigationEvent

interface RecentlyViewedListUseCase : ProductRepository {
    /**
     * Takes the whole parameter set in one call. RecentlyViewedViewModel.applyLoadState passes its
     * current fields here.
     */
    fun updateSearchParams(
        schemes: String,
        url: String,
        category: String?,
        sortOrder: String?,
        productCode: String?,
        colorCode: String?,
        pageSize: Int?
    )

    fun getProductListStream(usage: Boolean): NavigationEvent<ProductListBusinessModel>
    fun setCategory(category: String)
    fun setPageSize(pageSize: Int?)
    fun observeNavigation(): NavigationEvent<*>

    /** The second product list stream (getProductListStream(false)), which the member screen sums up. */
    fun getRecentlyViewed(): NavigationEvent<ProductListBusinessModel> = getProductListStream(false)
}
