// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): registers a credit
// card as a payment method.
package jp.cafis.sppay.sdk.api.account.credit

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cafis.sppay.sdk.dto.account.credit.CSPAccountCreditDto

class CSPAccountCreditRegister : CSPApiBase() {
    override val dto = CSPAccountCreditDto()
    override val resultDto = CSPAccountRegisterResultDto()
}
