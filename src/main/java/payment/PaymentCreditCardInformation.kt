/*
 * Gson model for a stored credit card as received, holding a masked number, expiry date, holder
 * name and authentication flag, all nullable.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PaymentCreditCardInformation(
    @SerializedName("storecardDesignatedCode") val storecardDesignatedCode: String?,
    @SerializedName("maskedCreditCardNo") val maskedCreditCardNo: String?,
    @SerializedName("creditCardExpiryDate") val creditCardExpiryDate: String?,
    @SerializedName("creditCardHolder") val creditCardHolder: String?,
    @SerializedName("isAuthenticated") val isAuthenticated: Boolean?
)
