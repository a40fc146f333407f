// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): requests a one-time
// token for a registered account.
package jp.cafis.sppay.sdk.api.account

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.account.CSPAccountDto
import jp.cafis.sppay.sdk.dto.account.CSPAccountOneTimeTokenResultDto

class CSPAccountOneTimeTokenRequest : CSPApiBase() {
    override val dto = CSPAccountDto()
    override val resultDto = CSPAccountOneTimeTokenResultDto()
}
