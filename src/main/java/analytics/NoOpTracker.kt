/*
 * Implements AnalyticsTracker with empty bodies, so every call, including init, consent and deep
 * link subscription, does nothing and keeps no state. logTabScreen is not overridden. Its default
 * calls logEvent2, which is empty here, so it does nothing either.
 */
package analytics

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.appsflyer.deeplink.DeepLinkListener as CallbackRouter

class NoOpTracker : AnalyticsTracker {
    override fun logEvent2(
        eventName: String,
        eventValue: Map<String, Any>
    ) {
    }

    override fun logSearch(searchText: String, productNames: ArrayList<*>) {
    }

    override fun init(application: Application) {
    }

    override fun logRegister() {
    }

    override fun setGdprConsent() {
    }

    override fun start(context: Context) {
    }

    override fun stop(context: FragmentActivity, isStopped: Boolean) {
    }

    override fun logLogin() {
    }

    override fun logTutorial() {
    }

    override fun logPush() {
    }

    override fun logWishList(productName: String, productId: String) {
    }

    override fun setNonGdprConsent() {
    }

    override fun logPurchase(event: AnalyticsWebData) {
    }

    override fun subscribeDeepLink(deepLinkListener: CallbackRouter) {
    }

}
