// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the request of a
// bank account (BankPay) registration. A field left null is not sent.
package jp.cafis.sppay.sdk.dto.account.bankpay

import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cafis.sppay.sdk.dto.CSPDtoBase

class CSPAccountBankPayDto : CSPDtoBase() {
    var accountType: String? = null
    var bankCode: String? = null
    var branchCode: String? = null
    var accountName: String? = null
    var depositType: String? = null
    var accountNum: String? = null
    var limitType: String? = null

    /** Shows and closes the bank's page. */
    var delegate: CSPAccountBankPayDelegate? = null
}
