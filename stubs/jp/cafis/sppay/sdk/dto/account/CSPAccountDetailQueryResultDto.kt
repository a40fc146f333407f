// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the result of an
// account detail query: the registered account as the service shows it (numbers masked).
package jp.cafis.sppay.sdk.dto.account

import jp.cafis.sppay.sdk.dto.CSPResultDtoBase

class CSPAccountDetailQueryResultDto : CSPResultDtoBase() {
    var accountId: String? = null
    var accountMethod: String? = null
    var accountNum: String? = null
    var expiryDate: String? = null
    var bankCode: String? = null
    var branchCode: String? = null
    var depositType: String? = null
    var accountName: String? = null
    var limitType: String? = null
}
