// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the result of a
// one-time account token request.
package jp.cafis.sppay.sdk.dto.account

import jp.cafis.sppay.sdk.dto.CSPResultDtoBase

class CSPAccountOneTimeTokenResultDto : CSPResultDtoBase() {
    /** The token that stands for the account in one payment. */
    var oneTimeAccountToken: String? = null
}
