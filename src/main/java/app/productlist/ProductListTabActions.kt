package app.productlist

import analytics.AnalyticsTracker2
import app.navigation.Navigator
import com.dorritor.ja.catalogue.view.widget.PriceView

/** Opens the screen of a route (a deep link path), such as a category that replaces the shown one. */
internal fun Navigator.navigateTo(path: String) = navigateToRoute(path)

/**
 * The screen view of a product list tab: "/app/<gender>/<class>" on page level l3, e.g. "women" and
 * "tops" give "/app/women/tops"; a null class gives "/app/women/".
 */
internal fun AnalyticsTracker2.logTabScreen(fragment: ProductListTabFragment, genderKey: String, classKey: String?) =
    logScreenView("/app/$genderKey/${classKey.orEmpty()}", fragment::class.java.name, "l3")

/** Opens a product's detail page from a list; [source] goes out as the page's event id. */
internal fun Navigator.openPdpSimple(productId: String, source: String, priceGroupSequence: String?) =
    openPdpSimple(productId = productId, eventId = source, priceGroupSeq = priceGroupSequence)

/**
 * Shows a list product's price; in search results and with recommendations on, its MRP and the
 * accepted style are shown too.
 */
internal fun PriceView.updatePriceWithDefaults(price: Float?, currency: String?, isSearchMode: Boolean, isRecommendationsEnabled: Boolean) =
    PriceView.updatePriceWithDefaults(this, price, currency, null, null, isSearchMode, isRecommendationsEnabled)
