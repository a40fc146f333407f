package app.productlist2

import app.account.presenter.StreamsHolder
import app.catalogue.content.CmsBusinessModelMap
import app.filter.section.ProductListTarget
import app.filter.model.ProductListBusinessModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * The product list use case that the product list view models are given: search, category and
 * recommendation requests (each answered on a stream kept under a key), favourites and the CMS
 * info of a category. SearchProductsViewModel implements it; the members are those that it
 * overrides.
 */
interface ProductRepository : StreamsHolder {
    fun applyFilters(
        targetKey: String?,
        query: String?,
        colorCodes: ArrayList<String>?,
        colorNames: ArrayList<String>?,
        sizeCodes: ArrayList<String>?,
        priceRange: String?,
        flagCode: ArrayList<String>?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?
    )

    /** The products of the last applyFilters request. */
    fun getProductListStream(): Observable<ProductListBusinessModel>

    fun getProductsPage(genderId: Int, categoryId: Int, lastGroupProductCount: Int?): Observable<ProductListBusinessModel>

    fun loadRecommendations(targetKey: String, genderId: Int?): Observable<ProductListBusinessModel>

    fun updateProductList(
        key: String,
        sortOrder: Int?,
        query: String?,
        relaxationQueries: String?,
        queryRelaxationFlag: Boolean?,
        flagCode: List<String>?,
        colorCodes: List<String>?,
        colorNames: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?,
        resetResults: Boolean,
        currentDataOffset: Boolean
    )

    fun loadCategory(key: String): ObservableMap<*, *>

    /** The keyword search results kept under key. */
    fun getRecentQueries(key: String): Observable<ProductListBusinessModel>

    /** Whether the keyword search results kept under key hold any product. */
    fun getResultState(key: String): Observable<Boolean> =
        getRecentQueries(key).map { it.items.isNotEmpty() }

    fun searchProducts(genderId: Int?, categoryId: Int?, subCategoryId: Int?): Single<ProductListTarget>

    /** Loads the CMS info of the category path /genderKey/classKey/categoryKey. */
    fun saveFavorite(genderKey: String, classKey: String, categoryKey: String)

    /** Removes a product from the favourites. */
    fun fetchSubscription(l1Id: String, colorCode: String, sizeCode: String?): Completable

    /** Adds a product to the favourites. */
    fun fetchProducts(productId: String, productName: String, l1Id: String, colorCode: String, sizeCode: String?): Completable

    fun setUserInfo(first: String?, second: String?, key: String)

    fun updateFilterData(
        sortOrder: Int?,
        genderId: Int,
        categoryId: Int,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        flagCode: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        inventoryCondition: Int?,
        resetResults: Boolean,
        currentDataOffset: Boolean
    )

    fun getCmsInfo(): Observable<CmsBusinessModelMap>

    /** Whether the L3 category banners are shown, from the remote config. */
    fun getProductsSubject(): Single<Boolean>

    fun getSortedProducts(): ObservableMap<*, *>

    fun saveSearchFilters(
        sortOrder: Int?,
        targetKey: String,
        firstLevelGroup: List<String>?,
        size: List<String>?,
        preOwnedStore: List<String>?,
        priceRange: String?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?,
        resetResults: Boolean,
        currentDataOffset: Boolean
    )
}
