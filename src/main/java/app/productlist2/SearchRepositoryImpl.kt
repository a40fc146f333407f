/*
 * Serves the product-list search screen: it loads products by gender or by store ranking, joins
 * them with favorite ids and favorite products so each emission carries current favorite flags,
 * builds the gender list with the preferred gender selected, and stores cookies. Reads are
 * combined RxJava streams that re-emit when any input changes, while fetchProducts hands a
 * Completable load to executeCallWithResolution with a RETRY action. Many constructor arguments go
 * straight to the SearchProductsViewModel superclass.
 */
package app.productlist2

import analytics.AppsFlyerManager
import app.account.presenter.ErrorInfo
import app.oblanex.MappingEntry
import app.catalogue.content.CmsBusinessModelMap
import app.cms.CmsDataManager
import app.cms.CmsInfoRepository
import cms.CmsBlock
import app.config.NetworkStateObserver
import app.cookie.CookieDataManager
import app.device.DevicesDataManager
import app.favorite.FavoriteRepository
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.filter.section.QueryHistoryItem
import app.history.QueryHistoryRepository
import mapping.MappingDataManager as MappingRepository
import app.product3.ProductMaterialBusinessModel
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import app.prefs.AccountPreferences
import app.prefs.AccountPreferencesDataManager
import app.prefs.CommonPreferencesDataManager
import app.prefs.SessionStore as RegionPreferences
import app.product.ProductDataManager
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.storesearch.RecommendedStores
import app.remoteconfig.RemoteConfigRepository
import app.search.SearchProductDataSource
import app.startup.AppConfig
import app.store3.StoreListBusinessModel
import app.store.product.StoreListProductBusinessModel
import app.storesearch.StoreBusinessModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles

class SearchRepositoryImpl
constructor(
  subscribeOnScheduler: Scheduler,
  observeOnScheduler: Scheduler,
  networkStateObserver: NetworkStateObserver,
  searchDataManager: SearchProductDataSource<ProductListBusinessModel, StoreListProductBusinessModel, StoreListBusinessModel, RecommendedStores>,
  queryHistoryDataManager: QueryHistoryRepository<QueryHistoryItem>,
  favoriteDataManager: FavoriteRepository<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
  mappingDataManager: MappingRepository<MappingEntry>,
  remoteConfigDataManager: RemoteConfigRepository<AppConfig>,
  cmsInfoDataManager: CmsInfoRepository<CmsBusinessModelMap>,
  appsFlyerManager: AppsFlyerManager,
  productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreBusinessModel,
      KeywordSuggestionModel, ProductFacets, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel,
      NextProductBusinessModel, PdpBannerBusinessModel, CollectionProductBusinessModel>,
  private val accountPreferencesDataManager: AccountPreferencesDataManager,
  private val devicesDataManager: DevicesDataManager,
  private val accountPreferences: AccountPreferences,
  private val cookieDataManager: CookieDataManager,
  private val commonPreferencesDataManager: CommonPreferencesDataManager,
  cmsDataManager: CmsDataManager<CmsBusinessModelMap, MemberBannerBusinessModel, CmsBlock, TickerBusinessModel>,
  regionPreferences: RegionPreferences
) : SearchProductsViewModel(
  cmsDataManager,
  cmsInfoDataManager,
  favoriteDataManager,
  queryHistoryDataManager,
  mappingDataManager,
  regionPreferences,
  productDataManager,
  remoteConfigDataManager,
  searchDataManager,
  appsFlyerManager,
  networkStateObserver, subscribeOnScheduler, observeOnScheduler
),
  SearchRepository2 {
  // searchDataManager, productDataManager and regionPreferences also go to the superclass; these
  // fields hold them under other names inside this class.
  private val searchSource = searchDataManager
  private val productSource = productDataManager
  private val regionSettings = regionPreferences

  override fun getLoginHash(): String {
    // A missing login hash becomes an empty string, so callers never get null.
    return accountPreferences.loginHash ?: ""
  }

  // Emits nothing until the product, favorite-id and favorite-product streams have each emitted
  // once, then re-emits whenever any of them changes.
  override fun fetchProductsByGender(
    gender: String,
    storeId: String?
  ): Observable<ProductListBusinessModel> {
    // For an empty gender, the product count and the taxonomy's gender names are combined, and
    // switchMap hands each new pair to GenderLookupFunction, dropping the previous inner lookup.
    val products = if (gender.isEmpty()) {
      Observable.combineLatest(
          productSource.observeProductCount(),
          getTaxonomyTree().map { response ->
            response.map { dataGender -> dataGender.name }
          },
          BiFunction { count, genders -> count to genders })
          .switchMap(GenderLookupFunction(storeId, this))
    } else {
      // For a given gender, a null storeId fetches by gender alone; otherwise the store's product ranking
      // for that gender is fetched.
      if (storeId == null)
        productSource.fetchByGender(gender)
      else
        searchSource.observeStoreProductRanking(storeId, gender)
    }

    val favoriteIds = favoriteDataManager.observeFavoriteIds()
    // Favorite products pass favoriteFilter, then distinctUntilChanged drops an emission equal to
    // the one before it, so an unchanged list does not re-trigger the combined stream below.
    val favorites = favoriteDataManager.getProducts()
        .filter(favoriteFilter())
        .distinctUntilChanged()
        .map(ItemIdMapperAlt.instance)
    // FavoriteSelectionMapper receives each Triple of products, favorite ids and mapped favorites.
    return Observables.combineLatest(
        products,
        favoriteIds,
        favorites)
        .map(FavoriteSelectionMapper.instance)
  }

  override fun saveCookie(url: String, value: String): Completable =
      cookieDataManager.setCookie(url, value)

  // The preferred gender comes from a Single, so it emits once; combineLatest pairs that value
  // with every new gender list, and GenderSelectionMapper turns each pair into the GenderItem
  // list.
  override fun getGenderTaxonomy(): Observable<List<GenderItem>> {
    val preferredGender = productSource.getPreferredGender().toObservable()
    val genders = getTaxonomyTree().map(GenderListMapper2.instance)
    return Observables.combineLatest(preferredGender, genders)
        .map(GenderSelectionMapper.instance)
  }

  override fun fetchProducts(gender: String, storeId: String?) {
    // Singles.zip waits for both the saved login hash and the sub, then yields them as a pair,
    // destructured below.
    val loginHashAndSub = Singles.zip(devicesDataManager.getSavedLoginHash(),
        accountPreferencesDataManager.getSub())
    val request = loginHashAndSub
        .flatMapCompletable { (loginHash, sub) ->
          if (storeId == null)
            // The store ranking call takes only storeId and gender, yet the request still waits
            // for the zipped pair first.
            productSource.fetchProducts(loginHash, sub, gender)
          else
            searchSource.fetchStoreProductRanking(storeId, gender)
        }.observeOn(observeOnScheduler).subscribeOn(subscribeOnScheduler)

    // The lambda calls fetchProducts again with the same gender and storeId and is passed together
    // with the RETRY action.
    executeCallWithResolution(request, ErrorInfo.Action.RETRY) { fetchProducts(gender, storeId) }
  }

}
