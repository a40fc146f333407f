/*
 * When consent setup succeeds, launches the OneTrust consent screen from the home activity if the
 * headless SDK reports that the banner should be shown; a failure does nothing.
 */
package app.home3

import android.content.Intent
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity
import consent.ConsentManager

class OneTrustCallbackListener(private val activity: HomeActivity) : ConsentManager.InitCallback {
    override fun onSuccess() {
        with(activity) {
            if (oneTrustHelper.otPublishersHeadlessSDK.shouldShowBanner()) {
                val context = activity
                context.startActivity(Intent(context, OneTrustFlutterActivity::class.java))
            }
        }
    }

    override fun onFailure2() {

    }
}
