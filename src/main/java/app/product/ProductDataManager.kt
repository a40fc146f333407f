/*
 * Declares the product data contract over eleven type parameters, each bound to Any so that none
 * can be a nullable type. The fetch methods return only a Completable and carry no data. The
 * observe and get methods return Observable or Single streams of the mapped types. The home gender
 * position and the gender each have their own save and read methods. fetchTrendingWords alone
 * returns the backend envelope itself instead of a type parameter.
 */
package app.product

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The product catalogue data layer that ProductRepositoryImpl implements: product detail, prices and
 * stock, recommendations, recently viewed and purchase history, the taxonomy tree, keyword
 * suggestions and the preferred home gender. The type parameters are the business models that the
 * repository's mappers produce.
 */
interface ProductDataManager<ProductT : Any, ProductDetailT : Any, StoreListProductT : Any, ProductTaxonomyT : Any, KeywordSuggestionT : Any, ProductCategoryDataT : Any, ProductPickupT : Any, RecommendationProductListT : Any, PDPBannerT : Any, NextModelT : Any, CollectionModelT : Any> {

    fun observeHomeGenderPosition(): Observable<Int>

    fun getPreferredHomeGenderPosition(): Observable<Int>

    fun savePreferredHomeGenderPosition(position: Int): Completable

    fun saveGender(genderId: Int): Completable

    /**
     * A Single is returned despite the name, so each subscription yields one gender id rather than
     * a stream of later changes.
     */
    fun observeGender(): Single<Int>

    fun getDefaultKeywordSuggestions(): Single<KeywordSuggestionT>

    fun observeTaxonomyTree(): Single<ProductTaxonomyT>

    fun fetchTaxonomyTree(): Completable

    fun resolveHomeGender(genderList: List<Pair<Int, String>>, genders: List<String>): Pair<Boolean, Int>

    fun fetchSearch(inventoryCondition: Int?, priceGroups: String?, storeId: String?): Completable

    fun fetchRecommendationsByGender(trackingId: String, sub: String, gender: String): Completable

    fun observeCategoryData(genderId: Int?, classId: Int?, categoryId: Int?): Single<ProductCategoryDataT>

    fun fetchProductDetails(productId: String, priceGroupSequence: String): Completable

    fun getKeywordSuggestions(keyword: String, offset: Int, limit: Int, searchSuggestionsSize: Int): Single<KeywordSuggestionT>

    fun observeRecentlyViewed(fromSearchEnabled: Boolean): Observable<RecommendationProductListT>

    /** The search screen's trending words, fetched for the current region and locale. */
    fun fetchTrendingWords(): Single<com.quamenix.data.common.entity.SPAResponseT<com.quamenix.data.product.entity.local.TrendingWordsResult>>

    fun fetchPurchaseHistory(uid: String): Completable

    fun observePurchaseHistoryCached(): Observable<RecommendationProductListT>

    fun observeProductDetail(): Observable<ProductT>

    /**
     * Here priceGroupSequence may be null, while fetchProductDetails requires it.
     */
    fun fetchProductPrices(productId: String, priceGroupSequence: String?): Completable

    /**
     * These recommendation observers differ only in their filter key and all emit
     * RecommendationProductListT. The scheme and category keys are nullable Strings, the
     * subcategory is a nullable Int and the gender is non-null.
     */
    fun observeAllRecommendations(schemes: String?): Observable<RecommendationProductListT>

    fun observeRecommendationsByScheme(schemes: String?): Observable<RecommendationProductListT>

    fun observeRecommendationsByCategory(categoryId: String?): Observable<RecommendationProductListT>

    fun observeRecommendationsByGender(gender: String): Observable<RecommendationProductListT>

    fun observeRecommendationsBySubcategory(subcategoryId: Int?): Observable<RecommendationProductListT>

    fun observeLoading(): Observable<Boolean>

    fun fetchProducts(englishMode: Boolean?): Completable

    /**
     * schemes, url, trackingId and sub are required, while product, gender, category, subcategory
     * and limit may be null. The Completable reports only success or failure.
     */
    fun fetchRecommendationProductList(
        schemes: String,
        url: String,
        trackingId: String,
        sub: String,
        productId: String?,
        genderId: String?,
        categoryId: String?,
        subcategoryId: Int?,
        limit: Int?
    ): Completable

    fun fetchProductListing(subcategoryId: Int, trackingId: String, sub: String): Completable
}
