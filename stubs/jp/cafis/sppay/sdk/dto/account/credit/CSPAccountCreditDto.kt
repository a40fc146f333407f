// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the request of a
// credit card registration.
package jp.cafis.sppay.sdk.dto.account.credit

import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import jp.cafis.sppay.sdk.dto.CSPDtoBase

class CSPAccountCreditDto : CSPDtoBase() {
    var accountType: String? = null
    var accountNum: String? = null
    var expiryDate: String? = null
    var cvv: String? = null
    var activation: Boolean = false
    var isThreeDSecure: Boolean = false
    var cardAttributeJudgeType: String? = null
    var limitType: String? = null
    var optionalData1: String? = null
    var optionalData2: String? = null

    /** Shows and closes the card issuer's page (3-D Secure). */
    var delegate: CSPAccountCreditDelegate? = null
}
