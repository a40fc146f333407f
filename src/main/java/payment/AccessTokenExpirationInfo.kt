/*
 * Gson model for an access token's expiry data, where status is read from the JSON field
 * effectiveTime.
 */
package payment

import com.google.gson.annotations.SerializedName

data class AccessTokenExpirationInfo(
    @SerializedName("effectiveTime") var status: Int? = null,
    @SerializedName("processingDateTime") var processingDateTime: String? = null,
    @SerializedName("expiryDateTime") var expiryDateTime: String? = null
)
