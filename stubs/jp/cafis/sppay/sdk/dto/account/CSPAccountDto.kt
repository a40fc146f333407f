// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the request of a call
// about one registered account (payment method): its deletion, a one-time token, its detail.
package jp.cafis.sppay.sdk.dto.account

import jp.cafis.sppay.sdk.dto.CSPDtoBase

class CSPAccountDto : CSPDtoBase() {
    /** The registered account's id (the payment method id). */
    var accountId: String? = null

    /** The account method ("credit" or "bankpay"); read by the detail query. */
    var accountMethod: String? = null
}
