package app.message2

import app.catalogue.content.AppDestination
import app.catalogue.content.MediaBannerData
import app.catalogue.content.NormalBannerHorizontalListData
import app.catalogue.content.ProductDestination
import app.catalogue.content.SearchDestination
import app.catalogue.content.WebDestination
import app.navigation.Navigator

/*
 * The destinations and navigation calls of the message box, under the names that
 * MessageListFragment uses.
 */

/** An in-app link: its header title and the deep link it opens. */
val AppDestination.title: String get() = label
val AppDestination.url: String get() = path

/** A web page: its title and address. */
val WebDestination.title: String get() = label
val WebDestination.url: String get() = path

/** A product search: the target key of the list, and the search query that the link carries. */
val SearchDestination.target: String? get() = dest?.targetKey
val SearchDestination.publicS: String? get() = query

/** A product link carries no store, so the product page opens for the default store. */
val ProductDestination.storeId: String? get() = null

/** The banners of a banner row. */
val NormalBannerHorizontalListData.sections: List<MediaBannerData> get() = listItems

/** Opens url in the in-app web view with webTitle as its title. */
fun Navigator.openWeb(url: String, webTitle: String) = openWebView(url, webTitle)

/** Opens the product list of target; publicS, the search query, is not passed on to the list. */
fun Navigator.openProductsByTarget(target: String, publicS: String?) = openProductsByTarget(targetKey = target)

/** Opens the product page of productId; the page shows the stock of the store the app has selected. */
fun Navigator.openPdpSimple(productId: String, storeId: String?) = openPdpSimple(productId = productId)
