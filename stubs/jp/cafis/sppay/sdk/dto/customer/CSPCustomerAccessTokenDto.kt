// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the request that
// registers the member's customer access token with the SDK.
package jp.cafis.sppay.sdk.dto.customer

import jp.cafis.sppay.sdk.dto.CSPDtoBase

class CSPCustomerAccessTokenDto : CSPDtoBase() {
    var customerAccessToken: String? = null
}
