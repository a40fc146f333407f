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

/**
 * Screen contract. Getters return streams or state, and the other methods are commands.
 */
internal interface IHomeView : StreamsHolder {

    fun clearFavourites(): es.b_2

    fun saveFavourite(categoryName: String, location: String): es.b_2

    fun getCategoryChanges(): es.l_2<ProductFacets>

    fun onRetry()

    fun getCmsConfig(): ChatState

    fun setCmsConfig(config: ChatState)

    fun getLoadingState(): ps.g0_2

    fun getErrorEvents(): ps.g0_2

    fun getScrollEvents(): ps.b0_2

    fun getNavigationEvents(): qs.l_2

    fun getSnackbarEvents(): qs.l_2

    fun getFavouriteIds(): es.l_2<List<String>>

    fun selectTab(position: Int)

    fun getSearchResults(): es.r_2<AppConfig>

    fun getFilteredItemsWithFlag(): es.l_2<Pair<List<String>, Boolean>>

    fun getVideoSettings(): es.l_2<VideoSetting>

    fun getItemCount(): es.l_2<Int>

    fun setBadgeCount(position: Int)

    fun getTitle(): String

    /**
     * url may be null.
     */
    fun openWebView(url: String?, openInNewTab: Boolean, addToStack: Boolean)

    fun getPageIndexStream(): es.r_2<Int>

    fun getBannerFlow(): ls.j_2

    fun showBanner(category: OrderHistory)

    /**
     * location may be null.
     */
    fun navigateToScreen(location: ReloadHomeAction?)

    fun clearSelection()

    fun showProgress()

    fun hideProgress()

    fun onBackPressed()

    fun getProductChanges(): es.l_2<HomeBusinessModel>

    /**
     * contentId, title and link may be null. category and dataType are always required.
     */
    fun openCmsContent(contentId: String?, openInNewTab: Boolean, position: Int,
                       title: String?, link: String?, category: String, dataType: CmsDataType)

    fun showNoNetwork()

    /**
     * selectedIndex may be null.
     */
    fun updateItems(it: ArrayList<*>, selectedIndex: Int?)

    fun getItemClicks(): ps.b0_2

    fun setRefreshing(it: Boolean)

    fun scrollToTop()

    fun getRefreshEvents(): ps.b0_2

    fun showErrorDialog()
}
