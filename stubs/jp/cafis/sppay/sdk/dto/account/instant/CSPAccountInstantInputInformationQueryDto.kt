// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the request of the
// instant account input-information query: the bank whose registration fields are asked for.
package jp.cafis.sppay.sdk.dto.account.instant

import jp.cafis.sppay.sdk.dto.CSPDtoBase

class CSPAccountInstantInputInformationQueryDto : CSPDtoBase() {
    var bankCode: String? = null
}
