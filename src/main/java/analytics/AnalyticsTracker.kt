/*
 * Declares the analytics operations the app calls without knowing the backend: SDK setup, start
 * and stop, consent, named events for login, registration, search, wish list, purchase and push,
 * and deep link subscription. AppsFlyerTracker and NoOpTracker implement it.
 */
package analytics

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.appsflyer.deeplink.DeepLinkListener as CallbackRouter

interface AnalyticsTracker {

    /**
     * Sends any event name with its value map as given; the default logTabScreen is built on it.
     */
    fun logEvent2(eventName: String, eventValue: Map<String, Any>)
    fun logSearch(searchText: String, productNames: ArrayList<*>)

    fun init(application: Application)
    fun logRegister()
    fun setGdprConsent()
    fun start(context: Context)
    fun stop(context: FragmentActivity, isStopped: Boolean)
    fun logLogin()
    fun logTutorial()
    fun logPush()
    fun logWishList(productName: String, productId: String)
    fun setNonGdprConsent()
    fun logPurchase(event: AnalyticsWebData)
    fun subscribeDeepLink(deepLinkListener: CallbackRouter)

    /**
     * Logs that the navigation sheet's tab screen was shown (FlutterNavigationFragment), as an
     * event without values.
     */
    fun logTabScreen() = logEvent2("tab_screen", emptyMap())

}
