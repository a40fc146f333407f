// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): deletes a registered
// account (payment method).
package jp.cafis.sppay.sdk.api.account

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.CSPResultDtoBase
import jp.cafis.sppay.sdk.dto.account.CSPAccountDto

class CSPAccountDelete : CSPApiBase() {
    override val dto = CSPAccountDto()
    override val resultDto = CSPResultDtoBase()
}
