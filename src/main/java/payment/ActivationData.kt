/*
 * Gson model for an activated payment method, giving its linked type and id plus card, bank
 * account or dPay details. Three property names differ from their JSON keys.
 */
package payment

import com.google.gson.annotations.SerializedName

data class ActivationData(
    @SerializedName("uqpayLinkedPaymentType") val linkedPaymentType: String?,
    @SerializedName("paymentMethodId") val paymentMethodId: String?,
    @SerializedName("paymentCreditCardInformation") val cardInfo: PaymentCreditCardInformation?,
    @SerializedName("registeredBankAccountInformation") val bankAccountInfo: RegisteredBankAccountInformation?,
    @SerializedName("dPayInformation") val dPayInformation: DPayInformation? = null
)
