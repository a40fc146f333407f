// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the result of an
// account (credit card or bank) registration.
package jp.cafis.sppay.sdk.dto.account

import jp.cafis.sppay.sdk.dto.CSPResultDtoBase

class CSPAccountRegisterResultDto : CSPResultDtoBase() {
    /** The registered account's id (the payment method id), as the service gives it. */
    var accountNum: String? = null

    /** The limit type that the account was registered with. */
    var limitType: String? = null

    /** The account method ("credit" or "bankpay", as the service names it). */
    var accountMethod: String? = null
}
