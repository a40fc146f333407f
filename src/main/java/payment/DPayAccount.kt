package payment

import com.google.gson.annotations.SerializedName

/**
 * A d払い account registered for payment, as listed under "dPay" in AccountResult.
 * id is matched against the stored designated id to find the default payment method.
 */
data class DPayAccount(
    @SerializedName("id") val id: String?,
    @SerializedName("displayName") val displayName: String?
)
