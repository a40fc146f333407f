package app.config

import app.api.ApiEndpoint
import app.data.RegionInfo

/**
 * Builds the web page URLs of the selected region from the endpoint's base URL: every page is
 * under `base/{region}/{locale}`, as the deep-link routes for stores and the cart read them.
 * The region and locale are read on every call, so a region change is seen at once.
 */
class UrlBuilder(val endpoint: ApiEndpoint, val apiParameter: RegionInfo) {

    /** The web endpoint whose base URL the pages are under (endpoint). */
    val webEndpoint: ApiEndpoint get() = endpoint

    /** The selected region and locale (apiParameter). */
    val regionInfo: RegionInfo get() = apiParameter

    /** The region's page root, e.g. "https://www.shop.example/jp/ja", with no trailing slash. */
    fun getBaseUrl(): String = "${endpoint.getBaseUrl()}/${apiParameter.getRegion()}/${apiParameter.getLocale()}"

    /** The store's detail page. */
    fun getDetailUrl(storeId: String): String = "${getBaseUrl()}/stores/$storeId"

    /** The cart page. */
    fun getCartUrl(): String = "${getBaseUrl()}/cart/"
}
