/*
 * Routes the CAFIS credit SDK's web page requests to the host fragment, which opens the intent; a
 * null intent and dismiss requests are ignored.
 */
package app.flutter2

import android.content.Intent
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate

/**
 * CAFIS SDK credit delegate.
 */
class CreditWebDelegate(
    val host: FlutterSingleContainerFragment,
) : CSPAccountCreditDelegate {
    override fun showWebPage(intent: Intent?) {
        if (intent == null) return
        host.openWebPage(intent)
    }

    override fun dismissWebPage(intent: Intent?) { }
}
