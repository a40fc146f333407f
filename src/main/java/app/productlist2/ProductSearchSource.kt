package app.productlist2

import app.filter.model.ProductListBusinessModel
import io.reactivex.rxjava3.core.Observable

/**
 * The product list use case of the category, target-key and recommendation lists
 * (ProductListViewModel, ProductListViewModel2) and of the home screen's recommendations. Each
 * fetch answers on the stream that the matching observe call returns.
 */
interface ProductSearchSource : ProductRepository {

    /** The top-selection products of the subcategory tab subCategoryId. */
    fun observeTopSelection(subCategoryId: Int?): Observable<ProductListBusinessModel>

    /** Loads the top selection of the subcategory tab tagId. */
    fun fetchTopSelection(tagId: Int)

    /** Loads the products of a category with the given filters. */
    fun fetchProductsForCategory(
        sortOrder: Int?,
        genderId: Int,
        categoryId: Int,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        flagCodes: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        typeFulfillment: Int?,
        retry: Boolean,
        clearFilters: Boolean
    )

    /** Loads the products of a target-key query with the given filters. */
    fun fetchProductsForQuery(
        sortOrder: Int?,
        query: String,
        flagCodes: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        genderId: Int,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        typeFulfillment: Int?,
        retry: Boolean,
        clearFilters: Boolean
    )

    /**
     * The recommended products of categoryId; isRichRelevance is true for the "product2_rr"
     * scheme.
     */
    fun observeProducts(categoryId: String, isRichRelevance: Boolean): Observable<ProductListBusinessModel>

    /** Loads the recommended products of a scheme and url. */
    fun fetchProduct(
        schemes: String,
        url: String,
        filterParams: String?,
        categoryId: String,
        productCode: String?,
        sortOrder: String?,
        pageSize: Int?
    )
}
