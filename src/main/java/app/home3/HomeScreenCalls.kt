package app.home3

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.catalogue.content.GenderDestination
import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.ProductDestination
import app.catalogue.content.SearchDestination
import app.filter.section.TaxonomyBusinessModel
import app.home.model.HomeStyles
import app.home2.HomeView
import app.catalogue.content.ProductIdWithPriceGroup
import app.store.ConsentView
import com.quamenix.data.cms.entity.CmsDataType
import app.iq.chat.IqChatRepository
import app.navigation.Navigator
import app.product.model.HomeStylingListBusinessModel
import app.filter.model.ProductListBusinessModel
import app.productlist2.ProductSearchSource
import app.productlist2.RecentlyViewedListUseCase
import app.productlist2.SearchRepository2
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import androidx.appcompat.app.AlertDialog
import app.order.status.OrderStatusContract
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.kr.catalogue.R

/*
 * The names that HomeFragment calls the home use case (HomeView), the navigator and the home's
 * destinations by, each answered by the member that does that work.
 */

/** The home's event stream that HomeFragment keeps subscribed: the taxonomy, reloaded as it changes. */
fun HomeView.observeHomeEvents(): Observable<TaxonomyBusinessModel> = getCategories()

/** The gender tutorial's genders and whether the tutorial should be shown. */
fun HomeView.getGenderTutorial(): Observable<Pair<List<String>, Boolean>> = getFilteredItemsWithFlag()

/** The position of the gender tab that the user chose last, as it changes. */
fun HomeView.getPreferredGenderPosition(): Observable<Int> = observePreferredGender()

/** The home list of the preferred gender. */
fun HomeView.getHomeStream(): Observable<HomeBusinessModel> = home()

/** The styles module of the home: none until the home's styling cells have fetched theirs. */
fun HomeView.getStyles(): Observable<HomeStyles> =
    getHomeStyles().map { HomeStyles(it.second.items) }.startWithItem(HomeStyles(emptyList()))

/** The styles of the home with the id of the style list they belong to. */
fun HomeView.getStylesData(): Observable<Pair<String, HomeStylingListBusinessModel>> = getHomeStyles()

/** The id that the home's web sessions (IQ chat cookie) are keyed by: the account id. */
fun HomeView.getSessionId(): String = getAccountId()

/** Applies the home's settings (the behaviour list of the feature flags) to the CMS. */
fun HomeView.fetchHomeSettings() = updateBehaviorList()

/** Updates the mapping data that the gender tabs are built from. */
fun HomeView.fetchGenders() = updateMappingData()

/** The genders of the gender tabs. */
fun HomeView.getGenderSettings(): Observable<List<String>> = getHomeTabs()

/** The app's video settings, each time they change. */
fun HomeView.getAppSettingChanges(): Observable<VideoSetting> = getVideoSettings()

/** Fetches the data that the home shows beside its content (the favourites). */
fun HomeView.fetchLatestData() = fetchAllFavorites()

/** Whether the welcome coupon should be shown: true once its stored timeout has passed. */
fun HomeView.shouldShowWelcome(): Single<Boolean> = hasTimeoutPassed()

/** Fetches the IQ chat settings, so that the chat button reads them from the cache. */
fun IqChatRepository.fetchIqChatSetting() {
    getChatSettings().firstElement().subscribe({ }, { Timber.e(it) })
}

/** Search destinations of the home carry no intercept flag: the search opens as usual. */
val SearchDestination.noInterceptMode: Boolean
    get() = false

/** The colour that a home product destination opens with: the home's products name none. */
val ProductDestination.colorCode: String?
    get() = null

/** The recommendation scheme of a gender destination. */
val GenderDestination.gender: String
    get() = schemes

/** Opens the search results of [query] (the product search with the query, not focused). */
fun Navigator.openSearchResult(query: String, noInterceptMode: Boolean = false) =
    openProductSearch(query, isSearchBarFocused = noInterceptMode)

/** Opens the styling (recommendation) list of the scheme [gender]. */
fun Navigator.openStylingList(
    gender: String,
    from: String?,
    style: String?,
    eventUrl: String?,
    countryLanguage: String?
) = openRecommendationList(schemes = gender, url = from, eventId = style, itemIds = eventUrl?.ifEmpty { null }, gender = countryLanguage)

/** Opens the recommendation list of the products [productIds] (null ids are left out). */
fun Navigator.openProductListByIds(productIds: List<String?>, eventId: String?) =
    openRecommendationList(schemes = null, url = null, eventId = eventId, itemIds = productIds.filterNotNull().joinToString(","))

/** Opens the order history page through [launcher], whose result tells whether the order changed. */
fun Navigator.openOrderDetail(launcher: ActivityResultLauncher<Intent>) {
    val intent = Intent(activity, WebViewActivity::class.java).apply {
        putExtra("key_request_url", featureFlagsConfiguration.orderHistoryUrl)
        putExtra("key_web_view_title", "")
    }
    launcher.launch(intent)
}

/** The recommended products of [categoryId] (all categories when null). */
fun ProductSearchSource.getRecommendations(categoryId: String?): Observable<ProductListBusinessModel> =
    observeProducts(categoryId ?: "", true)

/** The best selling products of [gender] (the home's selected gender tab when empty), in the store [storeId] if given. */
fun SearchRepository2.getRanking(gender: String, storeId: String?): Observable<ProductListBusinessModel> =
    fetchProductsByGender(gender, storeId)

/** The recently viewed products: the product list stream of [usage]. */
fun RecentlyViewedListUseCase.getRecentlyViewed(usage: Boolean): Observable<ProductListBusinessModel> =
    getProductListStream(usage)

/** Whether the user is logged in (with the login id): an order's pickup status can be fetched only then. */
fun OrderStatusContract.bopStatus(): Observable<Pair<Boolean, String>> = loginStatusObservable()

/** The order details that fetchOrderDetail requested, each with the string of the profile fetch. */
fun OrderStatusContract.getOrderDetail(): Observable<Pair<String, OrderDetailBusinessModel>> =
    orderDetailObservable()

/**
 * Shows that the store pickup order [orderNo] is ready at [storeName]: the order number, the pickup
 * date and the quantity, in a dialog.
 */
fun Navigator.showOrderStatus(
    orderNo: String,
    detailNo: String?,
    pickUpDate: String,
    storeName: String,
    quantity: String
) {
    val message = listOf(
        "${activity.getString(R.string.text_orderid)}: ${detailNo ?: orderNo}",
        storeName,
        "${activity.getString(R.string.text_app_pickup_due_date)}: $pickUpDate",
        quantity
    ).filter { it.isNotEmpty() }.joinToString("\n")
    AlertDialog.Builder(activity)
        .setTitle(R.string.text_app_order_status_arrival_at_store_store_pick_up)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/**
 * The welcome coupon dialog is shown: it is not offered again before the next day (its timeout moves
 * to 02:00 of the next day; shouldShowWelcome reads it).
 */
fun HomeView.applyUserCoupon() = postponeTimeoutToTomorrow()

/** Fetches the products of the home's collections ([productIds]); the index names no count, so all are fetched. */
fun HomeView.updateItems(productIds: ArrayList<ProductIdWithPriceGroup>, selectedIndex: Int?) =
    fetchCollectionProducts(productIds, null)

/** Fetches the styles of a styling cell: the parameters that CmsSectionHandler collected, in fetchStyles' order. */
fun HomeView.openCmsContent(
    styleId: String?,
    isOfficial: Boolean,
    limit: Int,
    hashtag: String?,
    products: String?,
    order: String,
    dataType: CmsDataType
) = fetchStyles(styleId, isOfficial, limit, hashtag, products, order, dataType)

/** A personalized store cell is shown: the selected store is read again (not forced). */
fun ConsentView.updateStoreSelection(forceFetch: Boolean) = update(forceFetch)
