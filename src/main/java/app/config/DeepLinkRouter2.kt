/*
 * Maps incoming deep-link URIs to screen ids and passes each one to a UriListener together with
 * the URI. An https URI is matched by host and path against pathMatcher, whose routes are
 * registered per brand host through addEnvironmentRoute. An app-scheme URI goes to
 * DeepLinkMatcher.matchUri with hostMatcher, which is keyed on the host. The matchers live in the
 * companion object and are built once in its init block, so every router instance and the static
 * match and matchRoute helpers share them.
 */
package app.config

import android.content.UriMatcher
import android.net.Uri
import com.dorritor.ja.catalogue.ext.isAppSchemeUri
import com.dorritor.ja.catalogue.ext.isHttpsUri
import app.environment.Environment
import logging.Logger

/**
 * Holds only the listener; the routing tables are shared companion state, so instances differ only
 * in where match results are delivered.
 */
class DeepLinkRouter2(
    listener: UriListener
) {

    val listener: UriListener = listener

    /**
     * Dispatch Uri to the listener
     *
     * @param uri - URI to dispatch
     * @return The listener's result, or true if the uri has no supported scheme
     */
    fun handle(uri: Uri): Boolean = dispatch(uri)

    /**
     * Dispatch Uri to the listener (see [handle]).
     */
    fun dispatch(uri: Uri): Boolean {
        // The https check runs before the app-scheme check, so a URI that satisfies both
        // predicates takes the path route. pathMatcher yields UriMatcher.NO_MATCH (-1) when no
        // route fits, and that value still reaches the listener, which decides what it means.
        return when {
            uri.isHttpsUri() -> listener.handleUri(pathMatcher.match(uri), uri)
            // Here the host, not the path, selects the screen, because hostMatcher is keyed on the
            // authority.
            uri.isAppSchemeUri() -> listener.handleUri(DeepLinkMatcher.matchUri(hostMatcher, uri), uri)
            else -> {
                // Returning true makes an unsupported scheme look handled, so callers cannot tell
                // it apart from a routed URI by the return value alone.
                Logger.instance.info("URI does not have valid scheme: $uri")
                // still return true here.
                true
            }
        }
    }

    companion object {

        /**
         * Matches https URIs by exact host and then path; a path only matches on the hosts that
         * addEnvironmentRoute added for the current brand.
         */
        val pathMatcher: UriMatcher
        /**
         * Matches app-scheme URIs by authority; an entry with a null path matches only when the
         * URI has no path segments, so a bare home host gives HOME.
         */
        val hostMatcher: UriMatcher

        /**
         * Matcher for the affiliate entry point URI.
         */
        val affiliateMatcher: UriMatcher

        /** The page id of the https link [uri], or UriMatcher.NO_MATCH. */
        fun match(uri: Uri): Int = pathMatcher.match(uri)


        /**
         * Runs once when the companion is first used, so all three matchers are complete before
         * match, matchRoute or dispatch reads them. UriMatcher tries sibling entries in
         * registration order and keeps the first that fits without backtracking; a * matches any
         * one segment and # only an all-digit segment.
         */
        init {
            pathMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
                addEnvironmentRoute("/*/*/app/home/", ScreenId.HOME.id)
                addEnvironmentRoute("/*/*/wishlist/products/", ScreenId.FAVORITE_PRODUCTS.id)
                addEnvironmentRoute("/*/*/wishlist/", ScreenId.FAVORITE_PRODUCTS.id)
                addEnvironmentRoute("/*/*/member/", ScreenId.MEMBER.id)
                addEnvironmentRoute("/*/*/member/coupons/", ScreenId.COUPONS.id)
                addEnvironmentRoute("/*/*/member/coupon/wallet-store/", ScreenId.COUPONS_STORE.id)
                addEnvironmentRoute("/*/*/member/coupon/wallet-online-store/", ScreenId.COUPONS_EC.id)
                addEnvironmentRoute("/*/*/member/coupons/*", ScreenId.COUPON_DETAIL.id)
                addEnvironmentRoute("/*/*/member/orders/", ScreenId.MEMBER_ORDER_HISTORY.id)
                addEnvironmentRoute("/*/*/member/orders/online-store/*", ScreenId.MEMBER_ORDER_HISTORY_DETAIL.id)
                addEnvironmentRoute("/*/*/member/purchase/history/", ScreenId.PURCHASE_HISTORY.id)
                addEnvironmentRoute("/*/*/app/scan/", ScreenId.SCAN.id)
                addEnvironmentRoute("/*/*/app/scan/manual/", ScreenId.SCAN_MANUAL.id)
                addEnvironmentRoute("/*/*/products/", ScreenId.PRODUCT_SEARCH.id)
                addEnvironmentRoute("/*/*/products/*", ScreenId.PRODUCT_DETAIL.id)
                addEnvironmentRoute("/*/*/stylingbook/stylehint/*", ScreenId.STYLE_HINT.id)
                addEnvironmentRoute("/*/*/stores/", ScreenId.STORES.id)
                addEnvironmentRoute("/*/*/stores/*", ScreenId.STORE_DETAIL.id)
                addEnvironmentRoute("/*/*/search/", ScreenId.PRODUCT_SEARCH.id)
                // Registered before the spl wildcard routes, so for /a/b/spl/ranking/x the literal
                // ranking node wins at the fourth segment and the result is CATEGORY_RANKING
                // rather than FEATURE_PAGE.
                addEnvironmentRoute("/*/*/spl/ranking/*", ScreenId.CATEGORY_RANKING.id)
                // Four entries are needed because each * stands for exactly one segment, covering
                // zero to three segments after spl; the special-feature entries below likewise
                // cover one to three.
                addEnvironmentRoute("/*/*/spl", ScreenId.FEATURE_PAGE.id)
                addEnvironmentRoute("/*/*/spl/*", ScreenId.FEATURE_PAGE.id)
                addEnvironmentRoute("/*/*/spl/*/*", ScreenId.FEATURE_PAGE.id)
                addEnvironmentRoute("/*/*/spl/*/*/*", ScreenId.FEATURE_PAGE.id)
                addEnvironmentRoute("/*/*/special-feature/*", ScreenId.SPECIAL_FEATURE.id)
                addEnvironmentRoute("/*/*/special-feature/*/*", ScreenId.SPECIAL_FEATURE.id)
                addEnvironmentRoute("/*/*/special-feature/*/*/*", ScreenId.SPECIAL_FEATURE.id)
                addEnvironmentRoute("/*/*/cart/", ScreenId.CART.id)
                addEnvironmentRoute("/*/*/app/message/", ScreenId.MESSAGES.id)
                addEnvironmentRoute("/*/*/app/settings/", ScreenId.APP_SETTINGS.id)
                addEnvironmentRoute("/*/*/app/account/settings/", ScreenId.ACCOUNT_SETTINGS.id)
                addEnvironmentRoute("/*/*/app/account/link/", ScreenId.ACCOUNT_LINK.id)
                addEnvironmentRoute("/*/*/app/account/unlink/", ScreenId.ACCOUNT_UNLINK.id)
                addEnvironmentRoute("/*/*/feature/store-selection/", ScreenId.STORE_SELECTION.id)
                addEnvironmentRoute("/*/*/feature/new/*", ScreenId.PRODUCT_PICKUP.id)
                addEnvironmentRoute("/*/*/feature/limited-offers/*", ScreenId.PRODUCT_PICKUP.id)
                addEnvironmentRoute("/*/*/feature/sale/*", ScreenId.PRODUCT_PICKUP.id)
                addEnvironmentRoute("/*/*/feature/coming-soon/*", ScreenId.PRODUCT_PICKUP.id)
                // The trailing slash adds no segment when the path is split, so this matches
                // feature/select-stores/x just like the entries written without one.
                addEnvironmentRoute("/*/*/feature/select-stores/*/", ScreenId.PRODUCT_PICKUP.id)
                addEnvironmentRoute("/*/*/feature/online-early-access/*/", ScreenId.PRODUCT_PICKUP.id)
                // Only a single segment after feature reaches this entry: /a/b/feature/summer
                // gives PRODUCT_FEATURE, while /a/b/feature/new/x is taken by the literal new node
                // registered earlier and gives PRODUCT_PICKUP.
                addEnvironmentRoute("/*/*/feature/*", ScreenId.PRODUCT_FEATURE.id)
                addEnvironmentRoute("/*/*", ScreenId.WEB_HOME.id)
                // Because # accepts only digits, /a/b/products/E1/42 maps here while
                // /a/b/products/E1/x matches nothing.
                addEnvironmentRoute("/*/*/products/*/#", ScreenId.PRODUCT_DETAIL.id)
                // The number of segments after the department segment picks the level: /a/b/women
                // gives CATALOG_L2, women/x gives CATALOG_L3_CLASS, women/x/y gives
                // CATALOG_L3_CATEGORY and women/x/y/z gives CATALOG_L3_SUBCATEGORY.
                addEnvironmentRoute(
                    "/*/*/men/*/*/*",
                    ScreenId.CATALOG_L3_SUBCATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/women/*/*/*",
                    ScreenId.CATALOG_L3_SUBCATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/kids/*/*/*",
                    ScreenId.CATALOG_L3_SUBCATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/baby/*/*/*",
                    ScreenId.CATALOG_L3_SUBCATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/men/*/*",
                    ScreenId.CATALOG_L3_CATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/women/*/*",
                    ScreenId.CATALOG_L3_CATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/kids/*/*",
                    ScreenId.CATALOG_L3_CATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/baby/*/*",
                    ScreenId.CATALOG_L3_CATEGORY.id
                )
                addEnvironmentRoute(
                    "/*/*/men/*",
                    ScreenId.CATALOG_L3_CLASS.id
                )
                addEnvironmentRoute(
                    "/*/*/women/*",
                    ScreenId.CATALOG_L3_CLASS.id
                )
                addEnvironmentRoute(
                    "/*/*/kids/*",
                    ScreenId.CATALOG_L3_CLASS.id
                )
                addEnvironmentRoute(
                    "/*/*/baby/*",
                    ScreenId.CATALOG_L3_CLASS.id
                )
                addEnvironmentRoute(
                    "/*/*/men",
                    ScreenId.CATALOG_L2.id
                )
                addEnvironmentRoute(
                    "/*/*/women",
                    ScreenId.CATALOG_L2.id
                )
                addEnvironmentRoute(
                    "/*/*/kids",
                    ScreenId.CATALOG_L2.id
                )
                addEnvironmentRoute(
                    "/*/*/baby",
                    ScreenId.CATALOG_L2.id
                )
                addEnvironmentRoute("/*/*/", ScreenId.WOMEN_L2.id)

                addEnvironmentRoute(
                    "/*/*/checkout/complete/app/paymentstatus",
                    ScreenId.PAYPAY_PURCHASE_COMPLETE.id
                )

                addEnvironmentRoute(
                    "/*/*/app/uqpay/onboarding",
                    ScreenId.UQPAY_REGISTRATION.id
                )

                // affiliate entry point
                addEnvironmentRoute(
                    "/*/api/affiliates",
                    ScreenId.AFFILIATE.id
                )

                // Added directly rather than through addEnvironmentRoute, so this host is
                // registered whatever the brand, and only two-segment paths on it match.
                addURI("storemode-link.example", "/*/*", ScreenId.STORE_MODE.id)
            }

            hostMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI("home", null, ScreenId.HOME.id)
                addURI("foryou", null, ScreenId.FOR_YOU.id)
                addURI("favorite_item", null, ScreenId.FAVORITE_PRODUCTS.id)
                addURI("coupons", null, ScreenId.COUPONS.id)
                addURI("orderhistory", null, ScreenId.MEMBER_ORDER_HISTORY.id)
                addURI("barcode_scan", null, ScreenId.SCAN.id)
                addURI("barcode_manual", null, ScreenId.SCAN_MANUAL.id)
                addURI("storelocator", null, ScreenId.STORES.id)
                addURI("store_detail", null, ScreenId.STORE_DETAIL.id)
                addURI("store", null, ScreenId.STORE.id)
                addURI("itemsearch", null, ScreenId.PRODUCT_SEARCH.id)
                addURI("message", null, ScreenId.MESSAGES.id)
                addURI("settings", null, ScreenId.APP_SETTINGS.id)
                addURI("unlinkage", null, ScreenId.ACCOUNT_UNLINK.id)
                addURI("membership", null, ScreenId.MEMBER.id)
                addURI("push-notification-setting", null, ScreenId.NOTIFICATION_SETTING.id)
                addURI("referral", null, ScreenId.REFERRAL_CAMPAIGN.id)
                // The path token is compared with the app URI's path segments, so host search with
                // path history gives FLUTTER_SEARCH_TOP, while a bare search host matches nothing
                // because search has no null-path entry.
                addURI("search", "history", ScreenId.FLUTTER_SEARCH_TOP.id)
                // The leading slash is stripped on registration, so this behaves like member with
                // path preference; a bare member host has no entry and so no match.
                addURI("member", "/preference", ScreenId.PREFERENCE_SETTING.id)
                // These two hosts share OPEN_WEB_PAGE; the listener also receives the URI, so it
                // can still tell them apart.
                addURI("idealCheckoutCompleted", null, ScreenId.OPEN_WEB_PAGE.id)
                addURI("openWebPage", null, ScreenId.OPEN_WEB_PAGE.id)
                addURI("cart", null, ScreenId.CART_IDEAL.id)
                // Both plp paths lead to the same screen id, and any other plp path, or a bare plp
                // host, goes unmatched.
                addURI("plp", "belnolix", ScreenId.FLUTTER_RECOMMENDATION_LIST.id)
                addURI("plp", "recommendation", ScreenId.FLUTTER_RECOMMENDATION_LIST.id)
                addURI("member", "/qualtrics", ScreenId.QUALTRICS.id)
                addURI("spl", "ranking/*", ScreenId.CATEGORY_RANKING.id)
                addURI("license", null, ScreenId.LICENSE.id)
            }

            // Holds the affiliate route on fixed hosts, apart from the brand choice made in
            // addEnvironmentRoute.
            affiliateMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
                this.addURI(
                    "www.shop-main.example",
                    "/*/api/affiliates",
                    ScreenId.AFFILIATE.id
                )
                if (Environment.Production != Environment.Production) {
                    this.addURI(
                        "prodtest.shop-main.example",
                        "/*/api/affiliates",
                        ScreenId.AFFILIATE.id
                    )
                }
            }
        }

        /**
         * Uses the same scheme order as dispatch but returns the id instead of notifying the
         * listener. Its -1 fallback equals UriMatcher.NO_MATCH, so callers see one value for both
         * an unknown route and an unsupported scheme.
         */
        fun matchRoute(uri: Uri): Int {
            return when {
                uri.isHttpsUri() -> pathMatcher.match(uri)
                uri.isAppSchemeUri() -> DeepLinkMatcher.matchUri(hostMatcher, uri)
                else -> -1
            }
        }

        // Registers the route on the hosts of the build's brand; test hosts only outside production.
        fun UriMatcher.addEnvironmentRoute(path: String, code: Int) {
            // The subject is a fixed string, so only the branch whose BrandCode code equals it
            // registers anything. If no code equals it, the route is added to no host and matching
            // URIs get NO_MATCH.
            when ("uq") {
                BrandCode.UQ.code -> {
                    if (Environment.Production != Environment.Production) {
                        addURI("prodtest.shop-main.example", path, code)
                        Logger.instance.warn("***Environment: environment is not production")
                    }
                    addURI("www.shop-main.example", path, code)
                }
                BrandCode.PL.code -> {
                    if (Environment.Production != Environment.Production) {
                        addURI("prodtest.shop-second.example", path, code)
                    }
                    addURI("www.shop-second.example", path, code)
                }
                BrandCode.GU.code -> {
                    if (Environment.Production != Environment.Production) {
                        addURI("prodtest.shop-third.example", path, code)
                        // Outside production this brand also registers the route on the main
                        // brand's test host.
                        addURI("prodtest.shop-main.example", path, code)
                    }
                    addURI("www.shop-third.example", path, code)
                }
            }
        }

    }
}
