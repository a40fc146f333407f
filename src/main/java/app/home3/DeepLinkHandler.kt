/*
 * Routes deep links that arrive with a resolved screen id to native screens. It falls back to the
 * parent DeepLinkRouter for ids it does not handle, or when the native catalog is switched off.
 * handleUri picks a branch by screen id, reads path segments and query parameters from the URI,
 * and calls Navigator methods. Most branches first switch the home activity to a main tab through
 * navigateToTab and pass the screen-opening step as a callback. That callback runs at once if the
 * tab is already selected; otherwise it is parked on the activity's tab selection handler until
 * the switch happens.
 */
package app.home3

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api.ApiEndpoint
import com.dorritor.ja.catalogue.ext.getObservableValue
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import app.config.AppStateBase
import app.config.DeepLinkRouter
import app.config.ListingFilterParams
import app.config.MainTab
import app.config.ScreenId
import coupon.CouponTab
import app.data.RegionInfo
import app.navigation.Navigator

/**
 * Holds the store id used as the STORE fallback and the region info matched against web-home URLs;
 * the navigator, endpoint and referrer go to the parent router.
 */
class DeepLinkHandler(
    navigator: Navigator,
    private val activity: FragmentActivity,
    private val featureFlagsConfiguration: AppStateBase,
    private val selectedStoreId: String,
    private val apiParameter: RegionInfo,
    endpoint: ApiEndpoint,
    referrer: String?,
) : DeepLinkRouter(endpoint, navigator, referrer) {

    /**
     * Returns false after any branch handled here and returns the parent router's result for every
     * delegated case. The when takes the first matching condition, so branch order decides which
     * action a screen id gets.
     */
    override fun handleUri(screenId: Int, uri: Uri): Boolean {
        when {
            screenId == ScreenId.HOME.id -> {
                navigateToTab(MainTab.HOME)
            }

            screenId == ScreenId.WEB_HOME.id || screenId == ScreenId.WOMEN_L2.id -> {
                // Only a URL with this app's region and locale as consecutive path parts counts as
                // the home page; region jp and locale ja, for example, require "/jp/ja" somewhere
                // in the string, and anything else is left to the parent router.
                if ((uri.toString().contains("/${apiParameter.region}/${apiParameter.locale}"))) {
                    navigateToTab(MainTab.HOME)
                } else {
                    return super.handleUri(screenId, uri)
                }
            }

            screenId == ScreenId.FOR_YOU.id -> {
                navigator.openForYou()
            }

            screenId == ScreenId.FAVORITE_PRODUCTS.id -> {
                navigateToTab(MainTab.WISHLIST)
            }

            screenId == ScreenId.SCAN.id -> {
                navigateToTab(MainTab.HOME) {
                    navigator.openScan(true)
                }
            }

            screenId == ScreenId.SCAN_MANUAL.id -> {
                navigateToTab(MainTab.HOME) {
                    navigator.openScan(false)
                }
            }

            screenId == ScreenId.MESSAGES.id -> {
                navigateToTab(MainTab.NOTIFICATION)
            }

            screenId == ScreenId.MEMBER.id -> {
                // getBooleanQueryParameter treats a missing parameter as false and any value other
                // than "false" or "0" as true. A completed payment publishes the body parameter,
                // or an empty string when it is absent, to the customer-id subject and does not
                // switch tabs.
                if (uri.getBooleanQueryParameter("payComplete", false)) {
                    navigator.paymentDataManager.customerIdSubject.onNext(uri.getQueryParameter("body") ?: "")
                } else {
                    navigateToTab(MainTab.MEMBERSHIP)
                }
            }

            screenId == ScreenId.COUPONS.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openCouponList()
                }
            }

            screenId == ScreenId.COUPONS_STORE.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openCouponList(tab = CouponTab.STORE)
                }
            }

            screenId == ScreenId.COUPONS_EC.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openCouponList(tab = CouponTab.EC)
                }
            }

            screenId == ScreenId.COUPON_DETAIL.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    // lastPathSegment is the final path segment, or null for a URI without a path,
                    // and is passed on unchanged as the coupon id.
                    val couponId = uri.lastPathSegment
                    navigator.openCouponList(couponId = couponId)
                }
            }

            screenId == ScreenId.MEMBER_ORDER_HISTORY.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openOrderHistory()
                }
            }

            screenId == ScreenId.MEMBER_ORDER_HISTORY_DETAIL.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    // The deep link URI itself is loaded in the web view, titled with the order
                    // history string.
                    navigator.openWebView(uri.toString(), navigator.activity.getString(R.string.text_orderhistory_title), true, null)
                }
            }

            screenId == ScreenId.PURCHASE_HISTORY.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openPurchaseHistory()
                }
            }

            screenId == ScreenId.ACCOUNT_SETTINGS.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openAccountDialog(forceClose = false, isLink = false)
                }
            }

            screenId == ScreenId.ACCOUNT_LINK.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openAccountDialog(forceClose = false, isLink = true)
                }
            }

            screenId == ScreenId.ACCOUNT_UNLINK.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    navigator.openAccountDialog(forceClose = true, isLink = false)
                }
            }

            screenId == ScreenId.MESSAGES.id -> {
                navigateToTab(MainTab.NOTIFICATION)
            }

            screenId == ScreenId.CATALOG_L3_CATEGORY.id -> {
                // With the native catalog flag off, the URL is handed to the parent router
                // instead.
                if (featureFlagsConfiguration.isNativeCatalogEnabled()) {
                    // Filter values are copied from the query as raw strings; only sort is parsed,
                    // and a non-numeric sort becomes null.
                    val catalogFilterParams = ListingFilterParams(
                        path = uri.getQueryParameter("path"),
                        colorCode = uri.getQueryParameter("colorCodes"),
                        sizeCode = uri.getQueryParameter("sizeCodes"),
                        sortValue = uri.getQueryParameter("sort")?.toIntOrNull(),
                        flagCode = uri.getQueryParameter("flagCodes"),
                        priceRange = uri.getQueryParameter("priceRanges"),
                    )
                    // Path segments 2 to 4 are read by index as gender and the first two category
                    // ids, so the URI must have at least five path segments or this indexing
                    // throws.
                    val segments = uri.pathSegments
                    // The comma-separated path parameter becomes a list of nullable ints: position
                    // 0 is the class code and positions 1 to 3 are layers. For "7,12,x" this gives
                    // [7, 12, null], so layer2 is null from the bad entry and layer3 is null from
                    // getOrNull past the end. A missing parameter leaves all four null.
                    val paths = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    navigator.openProductListByGender(
                        gender = segments[2],
                        l1CategoryId = segments[3],
                        l2CategoryId = segments[4],
                        classCode = paths?.getOrNull(0),
                        layer1 = paths?.getOrNull(1),
                        layer2 = paths?.getOrNull(2),
                        layer3 = paths?.getOrNull(3),
                        filterParams = catalogFilterParams
                    )
                } else {
                    return super.handleUri(screenId, uri)
                }
            }

            screenId == ScreenId.CATALOG_L3_SUBCATEGORY.id -> {
                if (featureFlagsConfiguration.isNativeCatalogEnabled()) {
                    val catalogFilterParams = ListingFilterParams(
                        path = uri.getQueryParameter("path"),
                        colorCode = uri.getQueryParameter("colorCodes"),
                        sizeCode = uri.getQueryParameter("sizeCodes"),
                        sortValue = uri.getQueryParameter("sort")?.toIntOrNull(),
                        flagCode = uri.getQueryParameter("flagCodes"),
                        priceRange = uri.getQueryParameter("priceRanges"),
                    )
                    val paths = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    val segments = uri.pathSegments
                    // Same parsing as the category case, plus segment 5 as the third-level
                    // category id, so six path segments are needed.
                    navigator.openProductListBySubcategory(
                        gender = segments[2],
                        l1CategoryId = segments[3],
                        l2CategoryId = segments[4],
                        l3CategoryId = segments[5],
                        classCode = paths?.getOrNull(0),
                        layer1 = paths?.getOrNull(1),
                        layer2 = paths?.getOrNull(2),
                        layer3 = paths?.getOrNull(3),
                        filterParams = catalogFilterParams
                    )
                } else {
                    return super.handleUri(screenId, uri)
                }
            }

            screenId == ScreenId.CATALOG_L3_CLASS.id -> {
                if (featureFlagsConfiguration.isNativeCatalogEnabled()) {
                    val segments = uri.pathSegments
                    val paths = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                    val catalogFilterParams = ListingFilterParams(
                        path = uri.getQueryParameter("path"),
                        colorCode = uri.getQueryParameter("colorCodes"),
                        sizeCode = uri.getQueryParameter("sizeCodes"),
                        sortValue = uri.getQueryParameter("sort")?.toIntOrNull(),
                        flagCode = uri.getQueryParameter("flagCodes"),
                        priceRange = uri.getQueryParameter("priceRanges"),
                    )
                    // Only segments 2 and 3 are read here and no second-level category id is
                    // passed, so four path segments are enough.
                    navigator.openProductListByGender(
                        gender = segments[2],
                        l1CategoryId = segments[3],
                        classCode = paths?.getOrNull(0),
                        layer1 = paths?.getOrNull(1),
                        layer2 = paths?.getOrNull(2),
                        layer3 = paths?.getOrNull(3),
                        filterParams = catalogFilterParams
                    )
                } else {
                    return super.handleUri(screenId, uri)
                }
            }

            screenId == ScreenId.CATALOG_L2.id -> {
                if (featureFlagsConfiguration.isNativeCatalogEnabled()) {
                    val segments = uri.pathSegments
                    // Segment 2 alone is passed to the navigation dialog, so the URI needs at
                    // least three path segments.
                    navigator.openNavigationDialog(segments[2])
                } else {
                    return super.handleUri(screenId, uri)
                }
            }

            screenId == ScreenId.UQPAY_REGISTRATION.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    // The registration task is posted to the main looper 1000 ms after the
                    // membership tab callback runs, rather than being run inside that callback.
                    Handler(Looper.getMainLooper()).postDelayed(
                        PaymentRegistrationTask(navigator),
                        1000
                    )
                }
            }

            screenId == ScreenId.QUALTRICS.id -> {
                navigateToTab(MainTab.MEMBERSHIP) {
                    (navigator.activity as? HomeActivity)?.let {
                        it.binding.container.postDelayed(QualtricsSurveyTask(it), 200)
                    }
                }
            }

            screenId == ScreenId.STORE.id -> {
                val storeNo = selectedStoreId
                // runCatching turns an exception from getQueryParameter, which Android throws for
                // non-hierarchical URIs, into null, and the final elvis then uses the selected
                // store id. A missing or blank store_no also falls back to it.
                val path = runCatching {
                    uri.getQueryParameter("store_no").takeIf { !it.isNullOrBlank() }
                        ?: storeNo
                }.getOrNull()
                navigator.openPersonalizedStore(path ?: storeNo)
            }

            else -> {
                return super.handleUri(screenId, uri)
            }
        }
        return false
    }

    /**
     * Switches the home activity to the given tab and runs onDidSelectTab once that tab is
     * showing. When the activity is not a HomeActivity, it only opens home on the tab, and
     * onDidSelectTab is not invoked.
     */
    private fun navigateToTab(tab: MainTab, onDidSelectTab: (() -> Unit)? = null) {
        val homeActivity = activity as? HomeActivity
        if (homeActivity != null) {
            val index = tab.index
            val callback: () -> Unit = {
                onDidSelectTab?.invoke()
            }
            // The current selection is read from the global navigation view model and compared by
            // tab index; a null value always takes the switching path.
            val currentTab = homeActivity.globalNavigationViewModel.selectedTab.getObservableValue() as MainTab?
            // Already on the requested tab: run the action now, otherwise once the tab has been selected
            if (currentTab != null && index == currentTab.index) {
                callback()
            } else {
                // The pending callback is stored before selectTab is called, so it is already in
                // place when the selection for this index is reported.
                homeActivity.tabSelectionHandler().pendingCallback = TabSelectedCallback(index, homeActivity, callback)
                homeActivity.selectTab(tab)
            }
        } else {
            navigator.openHome(tab)
        }
    }
}
