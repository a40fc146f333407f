package payment

import aj.b_2

/**
 * Both fields default to null; the no-argument form holds neither.
 */
data class AccessTokenResult(
    @b_2("customerAccessToken") var customerAccessToken: String? = null,
    @b_2("accessTokenExpiryDateTimeInformation") var accessTokenExpiryDateTimeInformation: AccessTokenExpirationInfo? = null
)
