// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): registers the
// member's customer access token, which the account calls then act for.
package jp.cafis.sppay.sdk.api.customer

import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.dto.CSPResultDtoBase
import jp.cafis.sppay.sdk.dto.customer.CSPCustomerAccessTokenDto

class CSPCustomerAccessTokenRegister : CSPApiBase() {
    override val dto = CSPCustomerAccessTokenDto()
    override val resultDto = CSPResultDtoBase()
}
