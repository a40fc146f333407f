// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): registers a bank
// account (BankPay) as a payment method.
package jp.cafis.sppay.sdk.api.account.bankpay

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cafis.sppay.sdk.dto.account.bankpay.CSPAccountBankPayDto

class CSPAccountBankPayRegister : CSPApiBase() {
    override val dto = CSPAccountBankPayDto()
    override val resultDto = CSPAccountRegisterResultDto()
}
