/*
 * Sends the app's analytics through the AppsFlyer SDK singleton, using the Application given at
 * construction as the context for init and event logging. init registers a listener that only logs
 * attribution results; start and stop pass lifecycle calls through, and the consent setters choose
 * GDPR or non-GDPR consent data. Most typed log methods go through trackEvent, which maps an
 * AppsFlyerEvent to its SDK event name and adds only the non-null parameters under fixed af_ keys.
 * logEvent2 and subscribeDeepLink hand their arguments straight to the SDK.
 */
package analytics

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.appsflyer.deeplink.DeepLinkListener as CallbackRouter
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import logging.Logger

class AppsFlyerTracker(context: Application) : AnalyticsTracker {
    private val context: Context = context

    /**
     * Both failure callbacks log the same onAttributionFailure text, so a log line does not show
     * which one fired. onConversionDataSuccess logs no conversion data.
     */
    private class ConversionListener : AppsFlyerConversionListener {
        public override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            Logger.debug("AppsFlyer conversion_attribute")
        }

        public override fun onConversionDataFail(errorMessage: String?) {
            Logger.error("AppsFlyer error onAttributionFailure :  $errorMessage")
        }

        public override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            Logger.debug("AppsFlyer onAppOpen_attribute: $attributionData")
        }

        public override fun onAttributionFailure(errorMessage: String?) {
            Logger.error("AppsFlyer error onAttributionFailure :  $errorMessage")
        }
    }

    /**
     * PURCHASE_EC and PURCHASE_STORE both carry "af_purchase", so the SDK receives one event name
     * for either.
     */
    private enum class AppsFlyerEvent(val type: String) {
        TUTORIAL("af_tutorial_completion"),
        REGISTER("af_complete_registration"),
        LOGIN("af_login"),
        SEARCH("af_search"),
        PDP("af_content_view"),
        WISH_LIST("af_add_to_wishlist"),
        CART("af_add_to_cart"),
        PURCHASE_EC("af_purchase"),
        PURCHASE_STORE("af_purchase"),
        COUPON("af_coupon_code"),
        SCAN("scan"),
        PUSH("af_opened_from_push_notification")
    }

    /**
     * Null arguments are left out of the map, but empty strings are kept. For example,
     * logSearch("tee", arrayListOf("A", "B")) sends af_search with af_content_type "A,B" and
     * af_search_string "tee".
     */
    private fun trackEvent(
        event: AppsFlyerEvent,
        contentType: String? = null,
        contentId: String? = null,
        searchString: String? = null,
        revenue: String? = null,
        price: Float? = null,
        quantity: Int? = null,
        currency: String? = null,
        orderId: String? = null
    ) {
        val eventValues = HashMap<String, Any>().apply {
            contentType?.let { this.put("af_content_type", it) }
            contentId?.let { this.put("af_content_id", it) }
            searchString?.let { this.put("af_search_string", it) }
            revenue?.let { this.put("af_revenue", it) }
            price?.let { this.put("af_price", it) }
            quantity?.let { this.put("af_quantity", it) }
            currency?.let { this.put("af_currency", it) }
            orderId?.let { this.put("af_order_id", it) }
        }

        AppsFlyerLib.getInstance().logEvent(context, event.type, eventValues)
    }

    /**
     * Skips trackEvent, so the map is sent as given, with no af_ key mapping and no null
     * filtering.
     */
    override fun logEvent2(eventName: String, eventValue: Map<String, Any>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue)
    }

    /**
     * An empty productNames list still sends af_content_type as an empty string.
     */
    override fun logSearch(searchText: String, productNames: ArrayList<*>) {
        trackEvent(
            AppsFlyerEvent.SEARCH,
            contentType = productNames.joinToString(","),
            searchString = searchText
        )
    }

    /**
     * Passes the constructor's Application as the context; the application argument is not read.
     */
    override fun init(application: Application) {
        val conversionDataListener: AppsFlyerConversionListener = ConversionListener()
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            conversionDataListener,
            context
        )
    }

    override fun logRegister() {
        trackEvent(AppsFlyerEvent.REGISTER)
    }

    override fun setGdprConsent() {
        val appsFlyerConsent: AppsFlyerConsent = AppsFlyerConsent.forGDPRUser(true, true)
        AppsFlyerLib.getInstance().setConsentData(appsFlyerConsent)
    }

    override fun start(context: Context) {
        Logger.debug("AppsFlyerManager: start")
        AppsFlyerLib.getInstance().start(context)
    }

    /**
     * Swaps the arguments into the SDK's (isStopped, context) order.
     */
    override fun stop(context: FragmentActivity, isStopped: Boolean) {
        AppsFlyerLib.getInstance().stop(isStopped, context)
    }

    override fun logLogin() {
        trackEvent(AppsFlyerEvent.LOGIN)
    }

    override fun logTutorial() {
        trackEvent(AppsFlyerEvent.TUTORIAL)
    }

    override fun logPush() {
        trackEvent(AppsFlyerEvent.PUSH)
    }

    override fun logWishList(productName: String, productId: String) {
        trackEvent(AppsFlyerEvent.WISH_LIST, contentType = productName, contentId = productId)
    }

    override fun setNonGdprConsent() {
        val appsFlyerConsent: AppsFlyerConsent = AppsFlyerConsent.forNonGDPRUser()
        AppsFlyerLib.getInstance().setConsentData(appsFlyerConsent)
    }


    /**
     * Missing strings become "" and are still sent, while a missing price or quantity stays null
     * and is dropped. For example, revenue "19.90", currency "JPY", order id "A1" and a first
     * product "Tee", id "p1", price 19.9 and quantity 1 fill all eight af_ keys.
     */
    override fun logPurchase(event: AnalyticsWebData) {
        val purchaseModel = event.ecommerce?.purchase
        // A null products array gives null, but an empty one makes first() throw
        // NoSuchElementException.
        val product = purchaseModel?.products?.first()
        val revenue =
            purchaseModel?.actionField?.revenue ?: ""
        val contentType = product?.name ?: ""
        val contentId = product?.id ?: ""
        val price = product?.price
        val quantity = product?.quantity
        val currency = event.ecommerce?.currencyCode ?: ""
        val orderId = purchaseModel?.actionField?.id ?: ""
        trackEvent(
            AppsFlyerEvent.PURCHASE_EC,
            contentType,
            contentId,
            revenue = revenue,
            price = price,
            quantity = quantity,
            currency = currency,
            orderId = orderId
        )

    }

    override fun subscribeDeepLink(deepLinkListener: CallbackRouter) {
        AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkListener)
    }


}
