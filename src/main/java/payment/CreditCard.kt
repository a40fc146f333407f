package payment

import com.google.gson.annotations.SerializedName

/**
 * A credit card registered for payment, as listed under "creditCards" in AccountResult.
 * id is matched against the stored designated id to find the default payment method.
 */
data class CreditCard(
    @SerializedName("id") val id: String?,
    @SerializedName("displayName") val displayName: String?
)
