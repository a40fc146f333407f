/*
 * Packs many small side effects into one RxJava Action type: the constructor stores three untyped
 * arguments and an integer kind, and run() casts them back according to that kind. Callers must
 * pair each kind with matching argument types and order, since a mismatch only shows up as a
 * ClassCastException when the action runs. Kinds 0 and 1 write cookies for CookieWriterImpl, 2
 * records a keyword search, 3 and 4 update favorites, 7 emits a page event, 8 routes a login
 * result, and 5, 6 and every other kind log wish-list events.
 */
package app.cookie

import app.account.presenter.AccountSettingsPresenter
import app.favorites.FavoriteListUseCaseImpl
import app.history.SearchHistoryRepositoryImpl
import app.home2.HomeNavViewModel
import app.loginweb.LoginPresenterImpl
import app.page.PageRoute
import app.product.FavoriteProductRepository
import app.product.ProductFavoriteRepository
import app.productlist2.SearchProductsViewModel
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import io.reactivex.rxjava3.functions.Action

/** Action whose work is chosen by [kind]; [first], [second] and [third] hold the captured arguments. */
class SideEffectTask(val kind: Int, val first: Any, val second: Any, val third: Any) : Action {

    /**
     * Same fields in a different parameter order, used by CookieWriterImpl.setCookies so that the
     * values list lands in second and the urls list in third.
     */
    constructor(second: Any, first: Any, third: Any, kind: Int) : this(kind, first, second, third)

    /**
     * Stores the url as second and the route as third, matching how kind 7 reads them.
     */
    constructor(homeNavViewModel: HomeNavViewModel, pageInfo: PageRoute, url: String) : this(7, homeNavViewModel, url, pageInfo)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                (first as CookieWriterImpl).apply {
                    cookieManager.setCookie(second as String, third as String)
                    cookieManager.flush()
                }
            }
            1 -> {
                (first as CookieWriterImpl).apply {
                    val values = second as List<String>
                    val urls = third as List<String>
                    for (v in values) {
                        // Empty urls are skipped; with values [a, b] and urls [x, ""] this sets a
                        // and then b on x only, two calls in all, then flushes once after the
                        // loops.
                        for (url in urls.filter { it.isNotEmpty() })
                            cookieManager.setCookie(url, v)
                    }
                    cookieManager.flush()
                }
            }
            2 -> {
                (first as SearchHistoryRepositoryImpl<*>)
                    .apply {
                        local.putSearch(SearchHistory(type = SearchType.KEYWORD, keyword = second as String, url = third as String, timestamp = System.currentTimeMillis()))
                    }
            }
            3 -> (second as FavoriteProductRepository)
                .apply {
                    val productsToRemove = first as List<ProductCache>
                    val productsToAdd = third as List<ProductCache>
                    val colorsToRemove = emptyList<ProductColorCache>().toMutableList()
                    for (product in productsToRemove) {
                        // Only colors whose isFavorite is exactly true are collected; a null flag
                        // or a null colors list adds nothing.
                        colorsToRemove.addAll(product.colors?.filter { it.isFavorite == true } ?: emptyList())
                    }
                    colorBox.remove(colorsToRemove)
                    saveProducts(productsToAdd)
                    // When nothing is added and getFavoritesPage(0, 1) returns no entries,
                    // subscribers of favoritesSubject receive an empty list.
                    if (productsToAdd.isEmpty() && getFavoritesPage(0, 1).isEmpty()) {
                        favoritesSubject.onNext(emptyList())
                    }
                }
            4 -> (second as ProductFavoriteRepository)
                .apply {
                    val productsToRemove = first as List<ProductCache>
                    val productsToAdd = third as List<ProductCache>
                    val skusToRemove = emptyList<ProductSkuCache>().toMutableList()
                    for (product in productsToRemove) {
                        // Unlike kind 3, this collects SKUs, whose isFavorite is read as a plain
                        // Boolean.
                        skusToRemove.addAll(product.skus?.filter { it.isFavorite } ?: emptyList())
                    }
                    productSkuBox.remove(skusToRemove)
                    saveProducts(productsToAdd)
                    if (productsToAdd.isEmpty() && getFavoritesPage(0, 1).isEmpty()) {
                        favoritesSubject.onNext(emptyList())
                    }
                }
            5 -> (first as AccountSettingsPresenter).appsFlyerManager.logWishList(second as String, third as String)
            6 -> (first as FavoriteListUseCaseImpl).appsFlyerManager.logWishList(second as String, third as String)
            7 -> (first as HomeNavViewModel).iqPageInfoEvents.onNext(Pair((third as PageRoute).pageName(), second as String))
            8 -> (first as LoginPresenterImpl)
                .apply {
                    (second as String).let {
                        // An empty second string sends third to setCookieFinishedSubject; any
                        // other value is emitted on loadLocationHeaderUrl instead.
                        if (it.isEmpty()) {
                            setCookieFinishedSubject.onNext(third as String)
                        } else {
                            loadLocationHeaderUrl.onNext(it)
                        }
                    }
                }
            else -> (first as SearchProductsViewModel).appsFlyerManager.logWishList(second as String, third as String)
        }
    }
}
