/*
 * Serves product data by combining the remote SPA API, the local product cache DAO, the on-device
 * taxonomy store and shared preferences. The fetch methods return Completables whose results are
 * not passed to the caller. Instead their side effects fill BehaviorSubjects, string-keyed
 * SubjectCaches, the DAO or the taxonomy store. The observe methods expose those subjects through
 * hide() or read local storage, so a subscriber sees new data only after the matching fetch has
 * run. The home gender position is stored in shared preferences and mirrored in
 * preferredHomeGenderSubject, so preference writes and emissions stay together.
 */
package app.product

import android.content.SharedPreferences
import app.account.AuthStateSource
import app.data.Mapper
import app.data.SubjectCache
import app.data.mapSpaErrors
import app.data.transform
import app.prefs.CommonPreferences
import app.prefs.UserSettings
import storeselection.StoreSelectionRepository
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.Currency
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductRecommendationResult.ProductItemResult
import com.quamenix.data.product.entity.ProductResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.product.entity.PurchaseHistoryResult.PurchaseHistory
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.SalesPriceSummarySpa
import com.quamenix.data.product.entity.SimilarProductsResult
import com.quamenix.data.product.entity.TaxonomyParameter
import com.quamenix.data.product.entity.TaxonomyReaderLocal
import com.quamenix.data.product.entity.local.PreferencesWrapper
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.toProductCache as asProductCache
import com.quamenix.data.product.entity.local.toProductFlags as toFlagList
import com.quamenix.data.product.entity.local.toProductColor
import com.quamenix.data.product.entity.local.toRecommendListImage as toProductImages
import com.quamenix.data.product.entity.local.toProductPld
import com.quamenix.data.product.entity.local.toRecommendPlds as toProductPlds
import com.quamenix.data.product.entity.local.toProductSize
import com.quamenix.data.product.entity.local.toRecommendSizes as toProductSizes
import com.quamenix.data.product.entity.local.toSalesPriceSummaryWithEnd as toSalesPriceSummary
import com.quamenix.data.product.entity.local.toProductSkuCache as toSkuCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Each generic type parameter is the caller's own model type. The constructor mappers turn cache
 * and response entities into those types, and every observe method emits mapped values rather than
 * raw entities.
 */
class ProductRepositoryImpl<ProductT : Any, ProductDetailT : Any, StoreListProductT : Any, ProductTaxonomyT : Any, KeywordSuggestionT : Any, ProductCategoryDataT : Any, ProductPickupT : Any, RecommendationProductListT : Any, PDPBannerT : Any, NextModelT : Any, CollectionModelT : Any>(
        internal val productLocal: ProductCacheDao,
        private val productRemote: ProductRemoteDataSource,
        productIqSharedPrefLocal: PreferencesWrapper,
        storeSelectionLocal: StoreSelectionRepository,
        internal val productDetailsMapper: Mapper<ProductT, ProductCache>,
        private val productMaterialsMapper: Mapper<ProductDetailT, ProductCache>,
        private val storeListProductMapper: Mapper<StoreListProductT, ProductResult>,
        internal val taxonomyMapper: Mapper<ProductTaxonomyT, ProductTaxonomyResult>,
        internal val keywordSuggestionMapper: Mapper<KeywordSuggestionT, Pair<ProductTaxonomyResult, KeywordSuggestionResult?>>,
        private val productCategoryDataMapper: Mapper<ProductCategoryDataT, TaxonomyParameter>,
        private val pickupMapper: Mapper<ProductPickupT, ProductResultSpa>,
        private val recommendationMapper: Mapper<RecommendationProductListT, ProductItemResult>,
        private val rankingMapper: Mapper<RecommendationProductListT, ProductItemResult>,
        internal val recentlyViewedMapper: Mapper<RecommendationProductListT, ProductItemResult>,
        private val frequentlyBoughtMapper: Mapper<RecommendationProductListT, ProductItemResult>,
        private val topSellerMapper: Mapper<RecommendationProductListT, SPAResponseT<ProductRecommendationResult>>,
        private val pdpBannerMapper: Mapper<PDPBannerT, SPAResponseT<ProductDetailResult>>,
        private val nextModelMapper: Mapper<NextModelT, SPAResponseT<ProductDetailResult>>,
        private val collectionModelMapper: Mapper<CollectionModelT, SPAResponseT<ProductDetailResult>>,
        internal val localTaxonomy: TaxonomyReaderLocal,
        private val sharedPreferences: SharedPreferences,
        private val commonPreferences: CommonPreferences,
        private val accountPreferences: UserSettings,
        private val devicesDataManager: AuthStateSource) :
    ProductDataManager<ProductT, ProductDetailT, StoreListProductT, ProductTaxonomyT, KeywordSuggestionT, ProductCategoryDataT, ProductPickupT, RecommendationProductListT, PDPBannerT, NextModelT, CollectionModelT> {

    // Starts false. Only fetchProducts sets it to true. fetchProducts and fetchSearch reset it to
    // false on success or error, and fetchRecommendationProductList resets it only on error.
    internal val loadingSubject = BehaviorSubject.createDefault(false)
    // Has no initial value; getPreferredHomeGenderPosition prepends the stored preference so a
    // subscriber always gets a first value.
    private val preferredHomeGenderSubject = BehaviorSubject.create<Int>()

    // Keyed by subcategoryId.toString() and written by fetchRecommendationProductList when a
    // subcategory id is given.
    private val productSearchCached = SubjectCache<RecommendationProductListT>()

    // Keyed by category id and written only when no subcategory id is given.
    private val productSearchFilterCached = SubjectCache<RecommendationProductListT>()

    // Keyed by gender id and written only when neither a subcategory nor a category id is given.
    private val productSearchSortCached = SubjectCache<RecommendationProductListT>()

    private val recentlyViewedCached = BehaviorSubject.create<RecommendationProductListT>()
    private val recentlyViewedFromSearchAPICached = BehaviorSubject.create<RecommendationProductListT>()
    // Filled by fetchPurchaseHistory. A failed fetch still pushes an empty list here.
    internal val purchaseHistoryCached = BehaviorSubject.create<RecommendationProductListT>()

    // Keyed by schemes. Every successful fetchRecommendationProductList writes here, whichever
    // other cache it also fills.
    private val suggestionCached = SubjectCache<RecommendationProductListT>()

    // Keyed by schemes. It receives the list only when no subcategory, category or gender id was
    // given.
    private val searchCached = SubjectCache<RecommendationProductListT>()

    // Each value is paired with the product id it was built for, so observers can ignore results
    // for other products; fetchProductPrices fills this and the next three subjects.
    private val pdpBannerSubject = BehaviorSubject.create<Pair<String, PDPBannerT>>()
    private val nextModelSubject = BehaviorSubject.create<Pair<String, NextModelT>>()
    private val collectionModelSubject = BehaviorSubject.create<Pair<String, CollectionModelT>>()
    private val flowerProductSubject = BehaviorSubject.create<Boolean>()
    // Emits the mapped cache after fetchProductDetails has saved it.
    internal val productDetailSubject = BehaviorSubject.create<ProductT>()

    // Concatenates the three lists in the order recently viewed, top seller, then frequently
    // bought, and treats a null argument as an empty list. It keeps only items whose productId is
    // non-null and not yet in productLocal. Duplicates across lists are not removed. For example,
    // recently viewed [A], top seller [A, B] and frequently bought null, with B already stored,
    // gives caches for [A, A].
    internal fun mergeRecommendations(recentlyViewed: ProductItemResult?, topSeller: ProductItemResult?, frequentlyBought: ProductItemResult?): List<ProductCache> {
        val rvItems = recentlyViewed?.items ?: emptyList()
        val tsItems = topSeller?.items ?: emptyList()
        val ftbItems = frequentlyBought?.items ?: emptyList()
        // only products that are not stored locally yet
        val productItems = (rvItems + tsItems + ftbItems).filter { it.productId?.let { id -> !productLocal.hasProduct(id) } ?: false }
        return productItems.map { item ->
            ProductCache().apply {
                flags = item.representative?.flags?.toFlagList(true, null)
                salesPriceSummary = item.prices?.toSalesPriceSummary(item.representative)
                productId = item.productId
                priceGroup = item.priceGroup
                // Only the first L1 id is kept; a null or empty list gives null.
                l1Id = item.l1Ids?.firstOrNull()
                name = item.name
                genderName = item.genderName
                displayCode = item.representative?.color?.displayCode
                // Built from the representative SKU. The sales and showFlag values default to
                // false when the representative or its color is missing.
                sku = ProductBaseSku(
                    item.representative?.l2Id,
                    null,
                    item.representative?.communicationCode,
                    item.representative?.color?.toProductColor(this, false),
                    item.representative?.size?.toProductSize(),
                    item.representative?.pld?.toProductPld(),
                    item.representative?.sales ?: false,
                    item.representative?.color?.display?.showFlag ?: false,
                    false
                )
                images = item.toProductImages()
                // Each color cache is linked back to this product, and the negation of showFlag is
                // passed in. If colors is null, nothing is added.
                item.colors?.forEach { color ->
                    colors?.add(
                        ProductColorCache(
                            0L,
                            color.code,
                            color.displayCode,
                            color.filterCode,
                            color.name,
                            !color.display.showFlag,
                            false
                        ).also { it.product?.setTarget(this) }
                    )
                }
                // The representative becomes the only SKU added here.
                item.representative?.let { skus?.add(it.toSkuCache(this)) }
                salesAvailable = item.representative?.sales ?: false
                displayAvailable = item.representative?.color?.display?.showFlag ?: false
                sizes = item.toProductSizes()
                plds = item.toProductPlds()
            }
        }
    }

    // Returns null when the response has no result or the result has a null or empty l1Ids list.
    // Callers then skip saving and emitting.
    internal fun toProductCache(responseT: SPAResponseT<ProductDetailResult>, priceGroupSequence: String, relatedProductsCache: SimilarProductsResult?): ProductCache? {
        val productDetailResult = responseT.result
        return if (productDetailResult?.l1Ids?.isNotEmpty() == true) {
            productDetailResult.asProductCache(priceGroupSequence, relatedProductsCache)
        } else {
            null
        }
    }

    // Wraps each purchase in a RecommendResult so the recommendation mappers can read it. The
    // single l1Id becomes a one-element list, and a null l1Id becomes a list holding an empty
    // string. A null history gives a result with null items.
    internal fun toPurchaseHistoryItemResult(purchaseHistory: List<PurchaseHistory>?): ProductItemResult {
        return ProductItemResult(null, purchaseHistory?.map {
            RecommendResult(
                it.prices,
                it.rating,
                it.representative,
                it.productId,
                null,
                it.priceGroup,
                listOf(it.l1Id.orEmpty()),
                it.name,
                it.genderName,
                it.images,
                it.colors,
                it.sizes,
                it.plds
            )
        })
    }

    // The stored position is shifted by PreviousGenderMapper, so a stored 2 emits 1 and a stored 0
    // emits 0.
    override fun observeHomeGenderPosition(): Observable<Int> =
        getPreferredHomeGenderPosition().flatMap(PreviousGenderMapper)

    // Reads the preference when this method is called and defaults to 0. distinctUntilChanged
    // drops repeated saves of the same position.
    override fun getPreferredHomeGenderPosition(): Observable<Int> {
        val pos = sharedPreferences.getInt(PRODUCT_HOME_SPINNER_GENDER, 0)
        return preferredHomeGenderSubject.startWithItem(pos)
            .distinctUntilChanged()
    }

    // Nothing runs until the Completable is subscribed. The preference is written before the
    // subject emits, so a new subscriber that reads the preference sees the same value.
    override fun savePreferredHomeGenderPosition(position: Int): Completable {
        return Completable.fromAction {
            sharedPreferences.edit().putInt(PRODUCT_HOME_SPINNER_GENDER, position).apply()
            preferredHomeGenderSubject.onNext(position)
        }
    }

    // Stores the gender id that resolveHomeGender later looks up in its gender list.
    override fun saveGender(genderId: Int): Completable {
        return Completable.fromAction {
            sharedPreferences.edit().putInt(PRODUCT_GENDER, genderId).apply()
        }
    }

    // Reads the preference when this method is called, not at subscription, and gives -1 when no
    // gender was saved.
    override fun observeGender(): Single<Int> {
        return Single.just(sharedPreferences.getInt(PRODUCT_GENDER, -1))
    }

    // Pairs the local taxonomy tree with a null suggestion result, so the mapper builds
    // suggestions from the tree alone.
    override fun getDefaultKeywordSuggestions(): Single<KeywordSuggestionT> {
        return Single.fromCallable {
            keywordSuggestionMapper.transform(
                Pair(localTaxonomy.readTaxonomyTree(), null)
            )
        }
    }

    // Reads the tree at subscription time, so it reflects the last fetchTaxonomyTree that
    // completed before that.
    override fun observeTaxonomyTree(): Single<ProductTaxonomyT> {
        return Single.fromCallable {
            val tree = localTaxonomy.readTaxonomyTree()
            taxonomyMapper.transform(tree)
        }
    }

    // Completes without writing anything when the response result is null.
    override fun fetchTaxonomyTree() = mapSpaErrors(
        productRemote.productSpaApi.getTaxonomyTree(productRemote.regionInfo.region, productRemote.regionInfo.locale),
        productRemote.errorMapper
    )
        // The tree is kept on the device, where observeTaxonomyTree and the keyword suggestions
        // read it.
        .doOnSuccess { response -> response.result?.let { localTaxonomy.writeTaxonomyTree(it) } }
        .ignoreElement()

    // Returns whether the position changed and the position to use. For example, with 4 genders, a
    // genderList of 3, a stored position of 1 and a saved gender id at index 1 of genderList,
    // newPosition is 4 - 3 + 1 = 2. The method then stores 2, emits it, marks tab 2 as selected
    // and returns (true, 2).
    override fun resolveHomeGender(genderList: List<Pair<Int, String>>, genders: List<String>): Pair<Boolean, Int> {
        val prefs = sharedPreferences
        val previousGenderId = prefs.getInt(PRODUCT_GENDER, -1)
        val currentPosition = prefs.getInt(PRODUCT_HOME_SPINNER_GENDER, 0)

        // Once a home gender tab is recorded as selected, the position is never shifted. The
        // successful branch below records that tab, so the shift can happen at most once while the
        // tab value stays non-negative.
        if (commonPreferences.getSelectedHomeGenderTab() >= 0) return Pair(
            false,
            currentPosition
        )

        // Shifts the current position by the difference in list sizes, which can be negative when
        // the new list is shorter.
        val newPosition =
            genders.size - genderList.size + currentPosition
        // Skips the shift when it changes nothing or lands outside the new genders list.
        if (currentPosition != newPosition && newPosition >= 0 && newPosition < genders.size) {

            // Gives -1 when the saved gender id is absent, for example -1 when no gender was ever
            // saved. A stored position of 0 or more then never matches, so nothing moves.
            val oldPosition = genderList.indexOfFirst { it.first == previousGenderId }
            if (currentPosition == oldPosition) {
                prefs.edit().putInt(PRODUCT_HOME_SPINNER_GENDER, newPosition).apply()
                preferredHomeGenderSubject.onNext(newPosition)
                commonPreferences.setSelectedHomeGenderTab(newPosition)
                return Pair(true, newPosition)
            }
        }
        return Pair(false, currentPosition)
    }

    // Sends only the inventory condition, price groups and store id, and discards the response. It
    // sets loading to false when the call finishes either way, but never sets it to true.
    override fun fetchSearch(
            inventoryCondition: Int?,
            priceGroups: String?,
            storeId: String?
    ): Completable {
        return productRemote.fetchProducts(
                inventoryCondition,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                priceGroups,
                storeId
            )
            .doOnSuccess { loadingSubject.onNext(false) }
            .doOnError { loadingSubject.onNext(false) }
            .ignoreElement()
    }

    // Uses a fixed scheme, URL and a limit of 30. Because only genderId is given, the list lands
    // in productSearchSortCached under the gender key, which observeRecommendationsByGender reads.
    override fun fetchRecommendationsByGender(
            trackingId: String,
            sub: String,
            gender: String
    ): Completable {
        return fetchRecommendationProductList(
            "gender1_rr",
            "APPHOME",
            trackingId,
            sub,
            null,
            gender,
            null,
            null,
            30
        )
    }

    // Matches each taxonomy level on its own by id in the local tree. A null id, or an id with no
    // match, leaves that level null, and levels are not checked against each other.
    internal fun buildCategoryData(
        genderId: Int?,
        classId: Int?,
        category: Int?,
        subcategory: Int?
    ): ProductCategoryDataT {
        val taxonomyTree = localTaxonomy.readTaxonomyTree()
        return TaxonomyParameter(
            taxonomyTree.genders?.firstOrNull {
                genderId != null && it.id == genderId
            },
            taxonomyTree.classes?.firstOrNull {
                classId != null && it.id == classId
            },
            taxonomyTree.categories?.firstOrNull {
                category != null && it.id == category
            },
            taxonomyTree.subcategories?.firstOrNull {
                subcategory != null && it.id == subcategory
            }
        ).let { productCategoryDataMapper.transform(it) }
    }

    // Never passes a subcategory, so that level is always null.
    override fun observeCategoryData(
        genderId: Int?,
        classId: Int?,
        categoryId: Int?
    ): Single<ProductCategoryDataT> {
        return Single.fromCallable {
            buildCategoryData(genderId, classId, categoryId, null)
        }
    }

    // Saves the product cache and then emits its mapped form. When toProductCache returns null,
    // nothing is saved or emitted, but the Completable still completes.
    override fun fetchProductDetails(
            productId: String,
            priceGroupSequence: String
    ): Completable = productRemote.fetchProductDetails(productId, priceGroupSequence)
        .map { response ->
            toProductCache(response, priceGroupSequence, null)?.also { cache ->
                productLocal.saveProduct(cache)
                productDetailSubject.onNext(productDetailsMapper.transform(cache))
            }
            response
        }
        .ignoreElement()

    // Reads the local taxonomy tree again for each response and pairs it with the remote result
    // for the mapper.
    override fun getKeywordSuggestions(
            keyword: String,
            offset: Int,
            limit: Int,
            searchSuggestionsSize: Int
    ): Single<KeywordSuggestionT> {
        val regionInfo = productRemote.regionInfo
        return mapSpaErrors(
            productRemote.productSpaApi.getKeywordSuggestions(regionInfo.region, regionInfo.locale, keyword, offset, limit, searchSuggestionsSize),
            productRemote.errorMapper
        ).map { keywordSuggestionMapper.transform(Pair(localTaxonomy.readTaxonomyTree(), it.result)) }
    }

    override fun fetchTrendingWords(): Single<SPAResponseT<com.quamenix.data.product.entity.local.TrendingWordsResult>> {
        val regionInfo = productRemote.regionInfo
        return mapSpaErrors(
            productRemote.productSpaApi.getTrendingWords(regionInfo.region, regionInfo.locale),
            productRemote.errorMapper
        )
    }

    // hide() stops callers from pushing values into the subjects; the flag chooses which of the
    // two subjects is observed.
    override fun observeRecentlyViewed(fromSearchEnabled: Boolean): Observable<RecommendationProductListT> {
        return if (fromSearchEnabled) {
            recentlyViewedFromSearchAPICached.hide()
        } else {
            recentlyViewedCached.hide()
        }
    }

    // On failure it pushes an empty list so observers are not left waiting, and the error still
    // reaches the subscriber because doOnError does not consume it.
    override fun fetchPurchaseHistory(uid: String): Completable {
        val regionInfo = productRemote.regionInfo
        return mapSpaErrors(
            productRemote.productSpaApi.getPurchaseHistory(regionInfo.region, regionInfo.locale, uid),
            productRemote.errorMapper
        )
            .doOnError { purchaseHistoryCached.onNext(frequentlyBoughtMapper.transform(toPurchaseHistoryItemResult(null))) }
            .doOnSuccess { response ->
                purchaseHistoryCached.onNext(frequentlyBoughtMapper.transform(toPurchaseHistoryItemResult(response.result?.items)))
            }
            .ignoreElement()
    }

    override fun observePurchaseHistoryCached(): Observable<RecommendationProductListT> {
        return purchaseHistoryCached.hide()
    }

    override fun observeProductDetail(): Observable<ProductT> {
        return productDetailSubject.hide()
    }

    // Rejects a null price group at once, before any request is made.
    override fun fetchProductPrices(productId: String, priceGroupSequence: String?): Completable {
        if (priceGroupSequence == null) {
            return Completable.error(IllegalArgumentException("priceGroupSequence is null"))
        }
        val api = productRemote.productSpaApi
        val regionInfo = productRemote.regionInfo
        val errorMapper = productRemote.errorMapper
        // The prices, stocks and similar-products requests each fall back to an empty response on
        // error. Only a failure of the product details request fails the whole zip.
        val fetchPrices = mapSpaErrors(
            api.getPrices(regionInfo.region, regionInfo.locale, productId, priceGroupSequence, true),
            errorMapper
        ).onErrorReturn { SPAResponseT(null, null) }
        val fetchProduct = productRemote.fetchProductDetails(productId, priceGroupSequence)
        val fetchStocks = mapSpaErrors(
            api.getStocks(regionInfo.region, regionInfo.locale, productId, priceGroupSequence, null),
            errorMapper
        ).onErrorReturn { SPAResponseT(null, null) }
        val fetchSimilar = mapSpaErrors(
            api.getSimilarProducts(regionInfo.region, regionInfo.locale, productId, priceGroupSequence),
            errorMapper
        ).onErrorReturn { SPAResponseT(null, null) }

        return Single.zip(
            fetchPrices,
            fetchProduct,
            fetchStocks,
            fetchSimilar
        ) { pricesResponse, productResponse, stocksResponse, similarResponse ->
            // applies the fetched prices and stock to each L2 of the product
            productResponse.result?.l2s?.forEach { l2 ->
                val l2Price = pricesResponse.result?.get(l2.l2Id)
                val prices = l2.prices
                // An L2 with no existing prices stays null even when a fetched price exists.
                // Otherwise the value is taken in order from the fetched promo, the fetched base,
                // the existing base and finally 0.0. For example, with no promo and a fetched base
                // of 1990, the value is 1990.0.
                l2.prices = if (prices != null) {
                    val value = l2Price?.promo?.value?.toDouble()
                        ?: l2Price?.base?.value?.toDouble()
                        ?: prices.base?.value
                        ?: 0.0
                    val baseCurrency = l2Price?.base?.currency
                    // The currency comes from the fetched promo currency if present. Otherwise it
                    // comes from the fetched base currency when that exists, even if its fields
                    // are null, and falls back to the existing base currency or an empty string
                    // only when there is no fetched base. Only base is replaced; copy keeps the
                    // other price fields.
                    val code = l2Price?.promo?.currency?.code
                        ?: (if (baseCurrency != null) baseCurrency.code else prices.base?.currency?.code ?: "")
                    val symbol = l2Price?.promo?.currency?.symbol
                        ?: (if (baseCurrency != null) baseCurrency.symbol else prices.base?.currency?.symbol ?: "")
                    prices.copy(base = SalesPriceSummarySpa.Price(Currency(code, symbol), value))
                } else {
                    null
                }
                val stock = stocksResponse.result?.get(l2.l2Id)
                // An L2 with no stock entry is marked as not back in stock.
                l2.backInStockAvailable = stock?.backInStock ?: false
            }
            val productResult = productResponse.result
            // The l2s were changed in place above, so this copy carries the updated prices and
            // stock flags.
            val updatedResult = productResult?.copy(l2s = productResult.l2s)
            val updatedResponse = productResponse.copy(result = updatedResult)
            // Saves with the similar-products result attached, or skips saving when the response
            // has no L1 ids.
            toProductCache(updatedResponse, priceGroupSequence, similarResponse.result)?.let {
                productLocal.saveProduct(it)
            }
            // These mappers receive the same response whose l2s were updated in place above.
            val pdpBanner = pdpBannerMapper.transform(productResponse)
            productResponse.result?.nextModelProducts
            val nextModel = nextModelMapper.transform(productResponse)
            val collectionModel = collectionModelMapper.transform(productResponse)
            pdpBannerSubject.onNext(Pair(productId, pdpBanner))
            nextModelSubject.onNext(Pair(productId, nextModel))
            collectionModelSubject.onNext(Pair(productId, collectionModel))
            // Emits true only when isFlowerProduct is exactly true. A null result or null flag
            // emits false.
            flowerProductSubject.onNext(productResponse.result?.isFlowerProduct == true)
            // The zip value is a placeholder, and ignoreElement discards it.
            Unit
        }.ignoreElement()
    }

    // A null schemes value reads the empty-string key, while fetchRecommendationProductList writes
    // under the schemes string it was given.
    override fun observeAllRecommendations(schemes: String?) =
        suggestionCached[schemes ?: ""]

    override fun observeRecommendationsByScheme(schemes: String?) =
        searchCached[schemes ?: ""]

    override fun observeRecommendationsByCategory(categoryId: String?) =
        productSearchFilterCached[categoryId ?: ""]

    override fun observeRecommendationsByGender(gender: String) =
        productSearchSortCached[gender]

    // Uses the same toString conversion that fetchRecommendationProductList uses when writing, so
    // 12 reads key "12".
    override fun observeRecommendationsBySubcategory(subcategoryId: Int?) =
        productSearchCached[subcategoryId.toString()]

    override fun observeLoading(): Observable<Boolean> = loadingSubject.hide()

    // Loading is set to true when this method is called, not when the Completable is subscribed.
    override fun fetchProducts(englishMode: Boolean?): Completable {
        loadingSubject.run {
            onNext(true)
        }
        val regionInfo = productRemote.regionInfo
        // A null result makes checkNotNull throw, which takes the error path and resets loading.
        // The product data itself is discarded.
        return mapSpaErrors(
            productRemote.productSpaApi.getProducts(regionInfo.region, regionInfo.locale, englishMode),
            productRemote.errorMapper
        )
            .map { checkNotNull(it.result) }
            .doOnSuccess { loadingSubject.onNext(false) }
            .doOnError { loadingSubject.onNext(false) }
            .ignoreElement()
    }

    // Fills suggestionCached under schemes on every success, then puts the same mapped list into
    // exactly one other cache. A blank sub is replaced by the guest sub, and the locale is sent
    // twice.
    override fun fetchRecommendationProductList(
            schemes: String,
            url: String,
            trackingId: String,
            sub: String,
            productId: String?,
            genderId: String?,
            categoryId: String?,
            subcategoryId: Int?,
            limit: Int?): Completable {
        val subject = if (!sub.isBlank()) sub else accountPreferences.getGuestSub()
        val regionInfo = productRemote.regionInfo
        return mapSpaErrors(
            productRemote.productSpaApi.getRecommendations(
                regionInfo.region,
                regionInfo.locale,
                schemes,
                url,
                trackingId,
                subject,
                productId,
                genderId,
                categoryId,
                regionInfo.locale,
                subcategoryId,
                limit,
                true
            ),
            productRemote.errorMapper
        )
            .doOnSuccess { response -> suggestionCached[schemes].onNext(topSellerMapper.transform(response)) }
            .doOnSuccess { response ->
                val products = topSellerMapper.transform(response)
                // The first non-null id wins: subcategory, then category, then gender, then the
                // scheme. For example, fetchProductListing with subcategory 12 fills
                // productSearchCached["12"] even if other ids were also set.
                when {
                    subcategoryId != null -> productSearchCached[subcategoryId.toString()].onNext(products)
                    categoryId != null -> productSearchFilterCached[categoryId].onNext(products)
                    genderId != null -> productSearchSortCached[genderId].onNext(products)
                    else -> searchCached[schemes].onNext(products)
                }
            }
            .doOnError { loadingSubject.onNext(false) }
            .ignoreElement()
    }

    // Uses a fixed scheme, URL and a limit of 20. Only subcategoryId is given, so the list lands
    // in productSearchCached under that id.
    override fun fetchProductListing(
        subcategoryId: Int,
        trackingId: String,
        sub: String
    ): Completable {
        return fetchRecommendationProductList(
            "productlisting1_rr",
            "APPPRODUCTLISTING",
            trackingId,
            sub,
            null,
            null,
            null,
            subcategoryId,
            20
        )
    }

    // Shared preference keys. PRODUCT_GENDER holds the saved gender id, and
    // PRODUCT_HOME_SPINNER_GENDER holds the home gender spinner position.
    companion object {
        private const val PRODUCT_GENDER = "product_gender"
        private const val PRODUCT_HOME_SPINNER_GENDER = "product_home_spinner_gender"
    }
}
