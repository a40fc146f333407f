package payment

import com.google.gson.annotations.SerializedName

/**
 * A bank account registered for payment, as listed under "bankAccounts" in AccountResult.
 * id is matched against the stored designated id to find the default payment method.
 */
data class BankAccount(
    @SerializedName("id") val id: String?,
    @SerializedName("displayName") val displayName: String?
)
