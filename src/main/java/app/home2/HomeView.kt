/*
 * Declares the home screen contract on top of StreamsHolder. Favourite changes are exposed as
 * Completable actions. Categories, products, settings and UI events come as Observable and Single
 * streams, and tabs, navigation, progress and error display use plain methods. Several event
 * streams are typed as RxJava operator classes such as ObservableMap and SingleMap with wildcard
 * arguments, so callers see no element type.
 */
package app.home2

import app.account.presenter.StreamsHolder
import app.filter.section.OrderHistory
import app.filter.section.ProductFacets
import app.prefs.ChatState
import app.startup.AppConfig
import app.catalogue.content.HomeBusinessModel
import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.screen.home.ReloadHomeAction
import com.quamenix.data.preferences.entity.VideoSetting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

internal interface IHomeView : StreamsHolder {

    fun clearFavourites(): Completable

    fun saveFavourite(categoryName: String, location: String): Completable

    fun getCategoryChanges(): Observable<ProductFacets>

    fun onRetry()

    fun getCmsConfig(): ChatState

    fun setCmsConfig(config: ChatState)

    fun getLoadingState(): ObservableMap<*, *>

    fun getErrorEvents(): ObservableMap<*, *>

    fun getScrollEvents(): ObservableHide<*>

    fun getNavigationEvents(): SingleMap<*, *>

    fun getSnackbarEvents(): SingleMap<*, *>

    fun getFavouriteIds(): Observable<List<String>>

    fun selectTab(position: Int)

    fun getSearchResults(): Single<AppConfig>

    fun getFilteredItemsWithFlag(): Observable<Pair<List<String>, Boolean>>

    fun getVideoSettings(): Observable<VideoSetting>

    fun getItemCount(): Observable<Int>

    fun setBadgeCount(position: Int)

    fun getTitle(): String

    /**
     * url may be null, while both flags must always be given.
     */
    fun openWebView(url: String?, openInNewTab: Boolean, addToStack: Boolean)

    fun getPageIndexStream(): Single<Int>

    /**
     * Returns CompletableOnErrorComplete, which completes normally when its source signals an
     * error.
     */
    fun getBannerFlow(): CompletableOnErrorComplete

    fun showBanner(category: OrderHistory)

    /**
     * location may be null.
     */
    fun navigateToScreen(location: ReloadHomeAction?)

    fun clearSelection()

    fun showProgress()

    fun hideProgress()

    fun onBackPressed()

    fun getProductChanges(): Observable<HomeBusinessModel>

    /**
     * contentId, title and link are nullable, while position, category and dataType are required.
     */
    fun openCmsContent(contentId: String?, openInNewTab: Boolean, position: Int,
                       title: String?, link: String?, category: String, dataType: CmsDataType)

    fun showNoNetwork()

    /**
     * The item list is untyped, and selectedIndex may be null.
     */
    fun updateItems(it: ArrayList<*>, selectedIndex: Int?)

    fun getItemClicks(): ObservableHide<*>

    fun setRefreshing(it: Boolean)

    fun scrollToTop()

    fun getRefreshEvents(): ObservableHide<*>

    fun showErrorDialog()
}
