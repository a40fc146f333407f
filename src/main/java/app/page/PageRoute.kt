package app.page

import app.account.presenter.AppPageType

/**
 * The page the Flutter side reports as being in front, as IQ chat sees it. [page] is the IQ page
 * level ("l2" to "l4"; empty for a page without IQ content), [pageInfo] the same value as sent in
 * the IQ URL, and [routeKey] tells two pages of one level apart. Flutter pages are sent with the
 * "app" app type.
 */
abstract class PageRoute(val page: String) {
    val pageInfo: String
        get() = page

    val appType: String
        get() = AppPageType.APP_TYPE.value

    abstract val routeKey: String

    /** The key IQ content of this page is stored under. */
    fun key(): String = routeKey

    /** The key an IQ URL built for this page is paired with. */
    fun pageName(): String = routeKey

    /** A page without IQ content: the start state, the native menu or a page Flutter did not name. */
    data class Home(val id: Int) : PageRoute("") {
        override val routeKey: String
            get() = ""
    }

    /** A top page for one gender. */
    data class Default(val gender: String) : PageRoute(AppPageType.PAGE_L2.value) {
        override val routeKey: String
            get() = "$page/$gender"
    }

    /** A product list: the gender, then the class as [category] and its category as [subCategory]. */
    data class Category(
        val gender: String?,
        val category: String?,
        val subCategory: String?,
    ) : PageRoute(AppPageType.PAGE_L3.value) {
        override val routeKey: String
            get() = "$page/$gender/$category/$subCategory"
    }

    /** A product detail page. */
    data class Product(
        val gender: String?,
        val productL1Id: String,
        val productId: String,
        val priceGroup: String,
        val colorDisplayCode: String?,
        val sizeDisplayCode: String?,
        val sizeChartLink: String?,
        val isSizeChartUrlAvailable: Boolean?,
        val isMySizeAssistAvailable: Boolean?,
        val sizeModal: Boolean?,
    ) : PageRoute(AppPageType.PAGE_L4.value) {
        override val routeKey: String
            get() = "$page/$productId/$priceGroup"
    }
}
