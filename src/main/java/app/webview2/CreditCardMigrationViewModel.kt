/*
 * Builds the CVV form url once at construction and holds the card data and the view-event stream
 * that the fragment reads and writes.
 */
package app.webview2

import android.net.Uri
import app.api.ApiEndpoint
import app.payment.PaymentDataManager
import app.config.UrlBuilder as ApiRequest
import app.payment.credit.BaseViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Scheduler

class CreditCardMigrationViewModel(
    urlHelper: ApiRequest,
    val paymentDataManager: PaymentDataManager,
    val subscribeOnScheduler: Scheduler,
    val observeOnScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Computed once in init; the fragment binds it and compares finished page urls against it.
     */
    val url: String

    /**
     * The fragment assigns this in onAttach before any page load can read it.
     */
    lateinit var card: String

    /**
     * The latest event is kept so the fragment can read value; viewEvent exposes the stream
     * without onNext.
     */
    val _viewEvent = BehaviorSubject.create<ViewEvent>()
    val viewEvent = _viewEvent.hide()

    init {
        url = urlHelper.run {
            val uri = Uri.parse(CVV_FORM_URL)
            uri.buildUpon().apply {
                val isShopHost = uri.host == SHOP_HOST
                val isCssur = uri.path?.contains("/cssurvey") ?: false

                // Test and development endpoints keep the original host
                val isTestEndpoint = endpoint is ApiEndpoint.Test || endpoint is ApiEndpoint.Development
                if (!isTestEndpoint && isShopHost && !isCssur) {
                    scheme(uri.scheme)
                        .authority(endpoint.host(false))
                        .path(uri.path)
                        .query(uri.query)
                }

                if (isShopHost || uri.host == endpoint.host(false)) {
                    val hidden = uri.isHierarchical &&
                        (uri.queryParameterNames ?: emptySet()).contains("_fr")
                    if (!hidden) {
                        appendQueryParameter("_fr", "android")
                    }
                }
            }.build().toString()
        }
    }

    private companion object {
        const val CVV_FORM_URL = "https://www.shop.example/jp/ja/cc-form/cvv-app"
        const val SHOP_HOST = "www.shop.example"
    }
}
