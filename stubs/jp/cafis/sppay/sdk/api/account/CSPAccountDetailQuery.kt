// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): reads the detail of a
// registered account.
package jp.cafis.sppay.sdk.api.account

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.account.CSPAccountDetailQueryResultDto
import jp.cafis.sppay.sdk.dto.account.CSPAccountDto

class CSPAccountDetailQuery : CSPApiBase() {
    override val dto = CSPAccountDto()
    override val resultDto = CSPAccountDetailQueryResultDto()
}
