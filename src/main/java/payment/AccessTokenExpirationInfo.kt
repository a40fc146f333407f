package payment

import aj.b_2

data class AccessTokenExpirationInfo(
    @b_2("effectiveTime") var status: Int? = null,
    @b_2("processingDateTime") var processingDateTime: String? = null,
    @b_2("expiryDateTime") var expiryDateTime: String? = null
)
