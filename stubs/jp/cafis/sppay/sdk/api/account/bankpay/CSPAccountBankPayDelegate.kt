// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the delegate that
// a bank account (BankPay) registration calls to show and dismiss the bank's web page.
package jp.cafis.sppay.sdk.api.account.bankpay

import android.content.Intent

interface CSPAccountBankPayDelegate {
    /** The SDK asks the app to show the page that intent opens. */
    fun showWebPage(intent: Intent?)

    /** The SDK asks the app to close the page that intent opened. */
    fun dismissWebPage(intent: Intent?)
}
