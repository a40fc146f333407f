// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the delegate that
// a credit card registration calls to show and dismiss the card issuer's web page (3-D Secure).
package jp.cafis.sppay.sdk.api.account.credit

import android.content.Intent

interface CSPAccountCreditDelegate {
    /** The SDK asks the app to show the page that intent opens. */
    fun showWebPage(intent: Intent?)

    /** The SDK asks the app to close the page that intent opened. */
    fun dismissWebPage(intent: Intent?)
}
