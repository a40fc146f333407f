/*
 * Turns an incoming link, given as an integer screen option plus a Uri, into one call on the
 * Navigator. handleUri checks options in a fixed order and acts on the first match. Path segments
 * and query parameters become ids, filters or flags for that call. Links with no matching option
 * open in a web view. RecommendationParameters carries recommendation query values,
 * ProductBadgeType maps URL slugs to target keys, and extractCodeNumber pulls the digits out of
 * product code parameters.
 */
package app.config

import android.net.Uri
import app.navigation.Navigator
import app.product.model.ProductStyleType
import app.productlist2.SearchViewModel
import com.dorritor.kr.catalogue.R
import feature.FeatureType
import app.api.ApiEndpoint
import storage.StorageMode
import java.util.regex.Pattern
import app.config.ScreenId as CardOption
import app.config.ListingFilterParams as ProductPickupParams

/**
 * endpoint is read only for its version in the product detail branch; referrer goes as the second
 * argument to several web view calls, null becoming empty.
 */
open class DeepLinkRouter(
    val endpoint: ApiEndpoint,
    val navigator: Navigator,
    val referrer: String?
) : UriListener {
    /**
     * Returns true only for the product detail and app settings options; every other path,
     * including the fallback, returns false. Because the first matching branch returns, the order
     * of checks decides which branch handles an option.
     */
    override fun handleUri(option: Int, uri: Uri): Boolean {
        // Until setup is completed, every link opens home and both option and uri are ignored.
        if (!navigator.commonPreferences.isSetupCompleted()) {
            navigator.openHome()
            return false
        }

        if (option == CardOption.HOME.id) {
            navigator.openHome()
            return false
        }

        if (option == CardOption.FOR_YOU.id) {
            navigator.openForYou()
            return false
        }

        if (option == CardOption.FAVORITE_PRODUCTS.id) {
            // Favourites do not have their own screen; they open the wishlist tab of home.
            navigator.openHome(tab = MainTab.WISHLIST)
            return false
        }

        if (option == CardOption.MEMBER.id) {
            navigator.navigateToRoute(path = FeatureType.MEMBERSHIP.route)
            return false
        }

        if (option == CardOption.COUPONS.id) {
            navigator.openCouponList()
            return false
        }

        if (option == CardOption.COUPONS_STORE.id) {
            navigator.openCouponList(resourceType = StorageMode.STORE)
            return false
        }

        if (option == CardOption.COUPONS_EC.id) {
            navigator.openCouponList(resourceType = StorageMode.EC)
            return false
        }

        if (option == CardOption.COUPON_DETAIL.id) {
            // The coupon list is opened on the tab named by the last path segment, e.g.
            // ".../coupons/abc" gives tabKey "abc"; a path with no segments passes null.
            navigator.openCouponList(tabKey = uri.lastPathSegment)
            return false
        }

        if (option == CardOption.MEMBER_ORDER_HISTORY.id) {
            navigator.openOrderHistory()
            return false
        }

        if (option == CardOption.PURCHASE_HISTORY.id) {
            navigator.openPurchaseHistory()
            return false
        }

        if (option == CardOption.SCAN.id) {
            navigator.openScan(true)
            return false
        }

        if (option == CardOption.SCAN_MANUAL.id) {
            navigator.openScan(false)
            return false
        }

        // The last three path segments are read, but no screen is opened for this link.
        if (option == CardOption.PRODUCT_LIST_CATEGORY.id) {
            val segments = uri.pathSegments
            val gender = segments[segments.size - 3]
            val category = segments[segments.size - 2]
            val mode = segments[segments.size - 1]
            return false
        }

        if (option == CardOption.PRODUCT_DETAIL.id) {
            // With more than four segments, the product id is the segment at index 3 and the last
            // segment is the second value. Example: /a/b/c/123/45 gives ("123", "45"). Otherwise
            // the last segment is the id, and the second value is "00" on the V2 endpoint and null
            // on others; requireNotNull throws IllegalArgumentException when the path has no
            // segments.
            val productIds = uri.pathSegments
            val productTemp = if (productIds.size > 4) {
                productIds[3] to uri.lastPathSegment
            } else {
                requireNotNull(uri.lastPathSegment) to if (endpoint.version == ApiEndpoint.Version.V2) "00" else null
            }

            val specialCode: String?
            val colorDisplayCode: String?
            val sizeDisplayCode: String?
            val pldDisplayCode: String?
            if (uri.getQueryParameter("colorCode") != null || uri.getQueryParameter("sizeCode") != null || uri.getQueryParameter(
                    "pldCode"
                ) != null
            ) {
                specialCode = null
                // Example: colorCode "COL09" gives "09"; a missing key gives null.
                colorDisplayCode = extractCodeNumber(uri.getQueryParameter("colorCode"))
                sizeDisplayCode = extractCodeNumber(uri.getQueryParameter("sizeCode"))
                pldDisplayCode = extractCodeNumber(uri.getQueryParameter("pldCode"))
            } else {
                specialCode = null
                colorDisplayCode = uri.getQueryParameter("colorDisplayCode")
                sizeDisplayCode = uri.getQueryParameter("sizeDisplayCode")
                pldDisplayCode = uri.getQueryParameter("pldDisplayCode")
            }
            // The second element of productTemp is passed last, after the code values.
            navigator.openPdpSimple(
                productTemp.first,
                colorDisplayCode,
                sizeDisplayCode,
                pldDisplayCode,
                specialCode,
                productTemp.second
            )
            return true
        }

        if (option == CardOption.STYLE_HINT.id) {
            // A numeric last segment opens styling for that id, e.g. ".../hint/1234" opens
            // ["1234"]; anything else, including numbers too large for Int, opens the whole link
            // in a web view.
            if (uri.lastPathSegment?.toIntOrNull() == null) {
                navigator.openWebView(uri.toString(), referrer.orEmpty())
            } else {
                navigator.openStyling(
                    listOf(uri.lastPathSegment!!),
                    ProductStyleType.HINT
                )
            }
            return false
        }

        if (option == CardOption.STORES.id) {
            navigator.openStoreSearch()
            return false
        }

        if (option == CardOption.STORE_DETAIL.id) {
            // The last path segment wins; the store_no query value is used only when the path has
            // no segments.
            navigator.openStoreDetail(uri.lastPathSegment ?: uri.getQueryParameter("store_no"))
            return false
        }

        if (option == CardOption.PRODUCT_SEARCH.id) {
            // Filters are built only when q is present; without it, the results screen gets null
            // presets and only the two extra parameters.
            val query = uri.getQueryParameter("q")
            val presetAggregations: SearchViewModel.PresetAggregations? = if (query != null) {
                // "path" is a comma list read by position. Example: "1,2,x" gives [1, 2, null], so
                // gender 1, category 2, and sub-category null from the non-numeric entry. The
                // additional sub-category is also null because index 3 is missing.
                val path = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
                val priceRanges = uri.getQueryParameter("priceRanges")
                val sizeCodes = uri.getQueryParameter("sizeCodes")
                val colorCodes = uri.getQueryParameter("colorCodes")
                val flagCodes = uri.getQueryParameter("flagCodes")
                val sort = uri.getQueryParameter("sort")?.toIntOrNull()
                val gender = path?.getOrNull(0)
                val category = path?.getOrNull(1)
                val subCategory = path?.getOrNull(2)
                val inventoryCondition = uri.getQueryParameter("inventoryCondition")?.toIntOrNull()
                val additionalSubCategory = path?.getOrNull(3)
                SearchViewModel.PresetAggregations(
                    query = query,
                    priceRanges = priceRanges,
                    sizeCodes = sizeCodes,
                    colorCodes = colorCodes,
                    flagCodes = flagCodes,
                    sort = sort,
                    genderId = gender,
                    categoryId = category,
                    subCategoryId = subCategory,
                    additionalSubCategoryId = additionalSubCategory,
                    inventoryCondition = inventoryCondition
                )
            } else {
                null
            }
            // isFromSearch defaults to false when the parameter is absent.
            navigator.openProductSearchResults(
                presetAggregations,
                uri.getBooleanQueryParameter("isFromSearch", false),
                uri.getQueryParameter("gaEventActionSE1")
            )
            return false
        }

        if (option == CardOption.FEATURE_PAGE.id ||
            option == CardOption.SPECIAL_FEATURE.id
        ) {
            // Both feature page options open the full link in a web view, with no second argument.
            navigator.openWebView(uri.toString())
            return false
        }

        if (option == CardOption.CART.id) {
            navigator.openCart()
            return false
        }

        if (option == CardOption.MESSAGES.id) {
            navigator.openHome(tab = MainTab.NOTIFICATION)
            return false
        }

        if (option == CardOption.APP_SETTINGS.id) {
            navigator.openAppSettings()
            // Along with product detail, this is the only branch that returns true.
            return true
        }

        if (option == CardOption.ACCOUNT_SETTINGS.id) {
            // The three account options open the same dialog and differ only in the logout and
            // login flags.
            navigator.openAccountDialog(showLogout = false, showLogin = false)
            return false
        }

        if (option == CardOption.ACCOUNT_LINK.id) {
            navigator.openAccountDialog(showLogout = false, showLogin = true)
            return false
        }

        if (option == CardOption.ACCOUNT_UNLINK.id) {
            navigator.openAccountDialog(showLogout = true, showLogin = false)
            return false
        }

        if (option == CardOption.PRODUCT_MULTI_BY.id) {
            navigator.openWebView(uri.toString(), referrer.orEmpty())
            return false
        }

        if (option == CardOption.PRODUCT_PICKUP.id) {
            // Drops the region, language and "feature" segments. The next two are the badge name and
            // the gender key, so the link needs at least five segments.
            val targetKey = uri.pathSegments.subList(3, uri.pathSegments.size)
            // The ids come from the path parameter, read by position as in product search, while
            // the raw path string is also passed inside the preset filters. Example: segments [r,
            // l, feature, sale, women] give targetKey "discount" and genderKey "women".
            val path = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
            navigator.openProductsByTarget(
                targetKey = ProductBadgeType.toTargetKey(targetKey[0]),
                genderKey = targetKey[1],
                genderName = null,
                genderId = path?.getOrNull(0),
                classId = path?.getOrNull(1),
                categoryId = path?.getOrNull(2),
                subCategoryId = path?.getOrNull(3),
                presetAggregations = ProductPickupParams(
                    path = uri.getQueryParameter("path"),
                    colorCodes = uri.getQueryParameter("colorCodes"),
                    sizeCodes = uri.getQueryParameter("sizeCodes"),
                    sort = uri.getQueryParameter("sort")?.toIntOrNull(),
                    flagCodes = uri.getQueryParameter("flagCodes"),
                    priceRanges = uri.getQueryParameter("priceRanges")
                )
            )
            return false
        }

        if (option == CardOption.PRODUCT_PICKUP_FEATURE_KEY.id) {
            // The feature key is the last path segment. With no segments nothing opens, and false
            // is still returned.
            val featureKey = uri.pathSegments.lastOrNull()
            if (featureKey != null) {
                navigator.openProductsByTarget(targetKey = featureKey)
            }
            return false
        }

        // Never reached: same option as the branch above.
        if (option == CardOption.PRODUCT_PICKUP_FEATURE_KEY.id) {
            val featureKey = uri.pathSegments.lastOrNull()
            if (featureKey != null) {
                navigator.openProductsByTarget(targetKey = featureKey)
            }
            return false
        }

        if (option == CardOption.NOTIFICATION_SETTING.id) {
            navigator.openNotificationSettings(tabMembershipNotOpened = false)
            return false
        }

        if (option == CardOption.REFERRAL_CAMPAIGN.id) {
            // When the referral flag is off, the link is accepted but nothing opens.
            if (navigator.featureFlagsConfiguration.isReferralCampaignEnabled) {
                navigator.navigateToRoute(path = FeatureType.REFERRAL_CODE.route)
            }
            return false
        }

        if (option == CardOption.PREFERENCE_SETTING.id) {
            navigator.openShoppingPreferenceSetting()
            return false
        }

        if (option == CardOption.FLUTTER_SEARCH_TOP.id) {
            // A missing searchBarText gives an empty query. Focus defaults to true, unlike the
            // other boolean parameters in this method, which default to false.
            navigator.openProductSearch(
                query = uri.getQueryParameter("searchBarText") ?: "",
                isSearchBarFocused = uri.getBooleanQueryParameter("isFocusOnSearchBar", true)
            )
            return false
        }

        if (option == CardOption.FLUTTER_RECOMMENDATION_LIST.id) {
            // Each field comes from the query parameter of the same name; booleans default to
            // false when absent, and isCategoryRanking keeps its false default.
            navigator.openRecommendationWithParams(
                RecommendationParameters(
                    schemes = uri.getQueryParameter("schemes"),
                    url = uri.getQueryParameter("url"),
                    targetScheme = uri.getQueryParameter("targetScheme"),
                    eventId = uri.getQueryParameter("eventId"),
                    itemIds = uri.getQueryParameter("itemIds"),
                    gender = uri.getQueryParameter("gender"),
                    storeId = uri.getQueryParameter("storeId"),
                    title = uri.getQueryParameter("title"),
                    fromPdp = uri.getBooleanQueryParameter("fromPdp", false),
                    schema = uri.getQueryParameter("schema"),
                    platform = uri.getQueryParameter("platform"),
                    isAreaAvailable = uri.getBooleanQueryParameter("isAreaAvailable", false),
                    isDiscount = uri.getBooleanQueryParameter("isDiscount", false),
                    isLimitedOffer = uri.getBooleanQueryParameter("isLimitedOffer", false),
                    isNew = uri.getBooleanQueryParameter("isNew", false)
                )
            )
            return false
        }

        if (option == CardOption.CATEGORY_RANKING.id) {
            // The gender is the last piece of the raw path split on "/", e.g. "/ranking/women"
            // gives "women"; a null path gives null.
            val genderName = uri.path?.split("/")?.lastOrNull()
            navigator.openRecommendationWithParams(
                RecommendationParameters(
                    gender = genderName,
                    isCategoryRanking = true
                )
            )
            return false
        }
        if (option == CardOption.LICENSE.id) {
            // The link itself is ignored; the bundled licence asset opens with its title from a
            // string resource.
            navigator.openWebView(
                "file:///android_asset/licenses.html",
                navigator.activity.getString(R.string.text_app_oss_licenses)
            )
            return false
        }
        // Any option not matched above opens the whole link in a web view.
        navigator.openWebView(uri.toString(), referrer.orEmpty())
        return false
    }

    /**
     * Every field has a default, so each caller sets only what it needs: the recommendation list
     * fills the query fields, and category ranking sets only gender and isCategoryRanking.
     */
    data class RecommendationParameters(
        val schemes: String? = null,
        val url: String? = null,
        val targetScheme: String? = null,
        val eventId: String? = null,
        val itemIds: String? = null,
        val gender: String? = null,
        val storeId: String? = null,
        val title: String? = null,
        val fromPdp: Boolean = false,
        val schema: String? = null,
        val platform: String? = null,
        val isAreaAvailable: Boolean = false,
        val isDiscount: Boolean = false,
        val isLimitedOffer: Boolean = false,
        val isNew: Boolean = false,
        val isCategoryRanking: Boolean = false
    )

    /**
     * original is the slug that appears in a product pickup path, and targetKey is the value
     * passed on to openProductsByTarget. PRE_ORDER_AND_RESALE maps to a comma-joined pair of two
     * other keys.
     */
    enum class ProductBadgeType(val original: String, val targetKey: String) {
        NEW_ARRIVALS("new", "newArrivals"),
        DISCOUNT("sale", "discount"),
        LIMITED_OFFER("limited-offers", "limitedOffer"),
        COMING_SOON("coming-soon", "comingSoon"),
        ONLINE_EXCLUSIVE("online-exclusive", "onlineExclusive"),
        ONLINE_EARLY_ACCESS("online-early-access", "onlineEarlyAccess"),
        LIMITED_STORE("select-stores", "storeLimited"),
        PRE_ORDER("pre-order", "preOrder"),
        RESALE("resale", "reSale"),
        PRE_ORDER_AND_RESALE("pre-order-and-resale", "preOrder,reSale");

        companion object {
            /**
             * Compares origin with each entry's slug; unknown values pass through unchanged, e.g.
             * "sale" gives "discount" and "outlet" stays "outlet".
             */
            fun toTargetKey(origin: String): String {
                return when (origin) {
                    NEW_ARRIVALS.original -> NEW_ARRIVALS.targetKey
                    DISCOUNT.original -> DISCOUNT.targetKey
                    LIMITED_OFFER.original -> LIMITED_OFFER.targetKey
                    COMING_SOON.original -> COMING_SOON.targetKey
                    ONLINE_EXCLUSIVE.original -> ONLINE_EXCLUSIVE.targetKey
                    ONLINE_EARLY_ACCESS.original -> ONLINE_EARLY_ACCESS.targetKey
                    LIMITED_STORE.original -> LIMITED_STORE.targetKey
                    PRE_ORDER.original -> PRE_ORDER.targetKey
                    RESALE.original -> RESALE.targetKey
                    PRE_ORDER_AND_RESALE.original -> PRE_ORDER_AND_RESALE.targetKey
                    else -> origin
                }
            }
        }
    }

    companion object {
        /**
         * Finds the first run of non-digits followed by digits and returns those digits. "A1B22"
         * gives "1", because the first match is "A1". Text with no digits, or with digits but no
         * non-digit before them, such as "09", gives null. The pattern is compiled again on each
         * call.
         */
        fun extractCodeNumber(text: String?): String? {
            if (text == null) return null
            val pattern = Pattern.compile("(\\D+)(\\d+)")
            val matcher = pattern.matcher(text)
            return if (matcher.find()) {
                matcher.group(2)
            } else null
        }
    }
}
