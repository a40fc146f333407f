/*
 * Routes product-pickup deep links to product lists targeted by badge, gender or feature. Other
 * screens go to the base router, and so do pickup links whose list and gender segments match
 * neither key set. The list, gender and feature values come from fixed path positions, indexes 3
 * and 4.
 */
package app.search

import android.net.Uri
import app.api.ApiEndpoint
import app.config.DeepLinkRouter
import app.config.DeepLinkRouter.ProductBadgeType
import app.config.ScreenId
import app.navigation.Navigator

class ProductPickupUriHandler(
    apiEndpoint: ApiEndpoint,
    navigator: Navigator,
    private val keyword: String?
) : DeepLinkRouter(apiEndpoint, navigator, keyword) {

    companion object {
        private val SALE_KEYS = listOf("limited-offer", "sale", "multi-buy", "new")
        private val GENDER_KEYS = listOf("women", "men", "kids", "baby")
    }

    override fun handleUri(screenId: Int, uri: Uri): Boolean {
        val path = uri.pathSegments
        return when (screenId) {
            ScreenId.PRODUCT_PICKUP.id -> {
                // Throws IndexOutOfBoundsException when the path has fewer segments than the index
                // read.
                val list = path[3]
                val gender = path[4]
                if (list.lowercase() in SALE_KEYS || gender.lowercase() in GENDER_KEYS) {
                    // Removes only fully lower- or upper-case occurrences of the gender from the
                    // keyword, then trims it; for example, keyword "men shirts" with gender "men"
                    // becomes "shirts".
                    val keys = keyword
                        ?.replace(gender.lowercase(), "")
                        ?.replace(gender.uppercase(), "")
                        ?.trim()
                    navigator.openProductsByTarget(ProductBadgeType.toTargetKey(list), gender, keys)
                    false
                } else {
                    super.handleUri(screenId, uri)
                }
            }

            ScreenId.PRODUCT_PICKUP_FEATURE_KEY.id -> {
                val feature = path[3]
                navigator.openProductsByTarget(feature, null, keyword)
                false
            }
            else -> super.handleUri(screenId, uri)
        }
    }
}
