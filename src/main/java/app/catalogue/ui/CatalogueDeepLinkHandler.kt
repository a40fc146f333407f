/*
 * Routes catalogue deep links to native screens while the feature flag is on and sends every URI
 * to DeepLinkRouter's handling while it is off. Three screen ids are handled here: L3 category and
 * L3 class open a product list built from path segments and filter query parameters, and L2 opens
 * a navigation dialog. Each handled branch navigates and then returns false, and any other id goes
 * to super.
 */
package app.catalogue.ui

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.api.ApiEndpoint
import app.config.DeepLinkRouter
import app.config.ListingFilterParams
import app.config.ScreenId
import app.config.FeatureFlagsConfiguration
import app.navigation.Navigator
import kotlin.text.toIntOrNull

class CatalogueDeepLinkHandler(
        navigator: Navigator,
        activity: FragmentActivity,
        private val featureFlagsConfiguration: FeatureFlagsConfiguration,
        endpoint: ApiEndpoint
) : DeepLinkRouter(endpoint, navigator, null) {

    // ?path={$l2}&colorCodes={$ColorCodes}&sizeCodes={$sizeCodes}&flagCodes={$flagCodes}&priceRanges={$priceRanges}&sort={$sort}
    override fun handleUri(screenId: Int, uri: Uri): Boolean {
        if (!featureFlagsConfiguration.isEnabled()) {
            return super.handleUri(screenId, uri)
        }
        if (screenId == ScreenId.CATALOG_L3_CATEGORY.id) {
            val segments = uri.pathSegments
            // A path of "3,12,x" yields [3, 12, null], and a missing path yields null, so all four
            // levels passed on below are null; entries past the fourth are ignored.
            val path = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
            // The raw path string is kept unparsed in the filter params alongside the split
            // levels, and a non-numeric sort becomes null.
            val listingFilterParams = ListingFilterParams(
                    uri.getQueryParameter("path"),
                    uri.getQueryParameter("colorCodes"),
                    uri.getQueryParameter("sizeCodes"),
                    uri.getQueryParameter("sort")?.toIntOrNull(),
                    uri.getQueryParameter("flagCodes"),
                    uri.getQueryParameter("priceRanges")
            )

            // Reads pathSegments 2 to 4, so the URI needs at least five segments or this throws
            // IndexOutOfBoundsException; for /a/b/c/d/e they are c, d and e.
            navigator.openProductListByGender(
                    segments[2],
                    segments[3],
                    segments[4],
                    path?.getOrNull(0),
                    path?.getOrNull(1),
                    path?.getOrNull(2),
                    path?.getOrNull(3),
                    listingFilterParams
            )
            return false
        }

        if (screenId == ScreenId.CATALOG_L3_CLASS.id) {
            val segments = uri.pathSegments
            val path = uri.getQueryParameter("path")?.split(",")?.map { it.toIntOrNull() }
            val listingFilterParams = ListingFilterParams(
                    uri.getQueryParameter("path"),
                    uri.getQueryParameter("colorCodes"),
                    uri.getQueryParameter("sizeCodes"),
                    uri.getQueryParameter("sort")?.toIntOrNull(),
                    uri.getQueryParameter("flagCodes"),
                    uri.getQueryParameter("priceRanges")
            )

            // Same as the category branch but with no third segment level, so only four path
            // segments are required.
            navigator.openProductListByGender(
                    segments[2],
                    segments[3],
                    null,
                    path?.getOrNull(0),
                    path?.getOrNull(1),
                    path?.getOrNull(2),
                    path?.getOrNull(3),
                    listingFilterParams
            )
            return false
        }

        if (screenId == ScreenId.CATALOG_L2.id) {
            // Requires at least three path segments; the third is the l2 id.
            val l2Id = uri.pathSegments[2]
            navigator.openNavigationDialog(l2Id)
            return false
        }
        return super.handleUri(screenId, uri)
    }

}
