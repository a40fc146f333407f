package payment

import aj.b_2

data class ActivationData(
    @b_2("uqpayLinkedPaymentType") val linkedPaymentType: String?,
    @b_2("paymentMethodId") val paymentMethodId: String?,
    @b_2("paymentCreditCardInformation") val cardInfo: PaymentCreditCardInformation?,
    @b_2("registeredBankAccountInformation") val bankAccountInfo: RegisteredBankAccountInformation?,
    @b_2("dPayInformation") val dPayInformation: DPayInformation? = null
)
