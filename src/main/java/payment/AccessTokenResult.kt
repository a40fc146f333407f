/*
 * Gson model that pairs a customer access token with its expiry information, and both may be null.
 */
package payment

import com.google.gson.annotations.SerializedName

data class AccessTokenResult(
    @SerializedName("customerAccessToken") var customerAccessToken: String? = null,
    @SerializedName("accessTokenExpiryDateTimeInformation") var accessTokenExpiryDateTimeInformation: AccessTokenExpirationInfo? = null
)
