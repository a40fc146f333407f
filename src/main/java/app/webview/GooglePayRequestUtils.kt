package app.webview

import com.adyen.checkout.googlepay.model.CardParameters
import com.adyen.checkout.googlepay.model.GooglePayParams
import com.adyen.checkout.googlepay.model.GooglePayPaymentMethodModel
import com.adyen.checkout.googlepay.model.PaymentMethodTokenizationSpecification
import com.adyen.checkout.googlepay.model.TokenizationParameters
import com.adyen.checkout.googlepay.util.GooglePayUtils
import com.google.android.gms.wallet.Wallet
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * What GooglePayReadyCallback needs to build the Google Pay payment data request: the wallet
 * options come from the Adyen library's GooglePayUtils; the price format and the card payment
 * method, which that class keeps to itself, are built here the same way.
 */
object GooglePayRequestUtils {

    /** Google Pay's price format: at most two decimals, with a dot whatever the locale. */
    val GOOGLE_PAY_DECIMAL_FORMAT = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))

    fun createWalletOptions(params: GooglePayParams): Wallet.WalletOptions =
        GooglePayUtils.createWalletOptions(params)

    /** The CARD payment method, tokenized by the Adyen gateway for the merchant's gateway id. */
    fun createCardPaymentMethod(params: GooglePayParams): GooglePayPaymentMethodModel {
        val cardParameters = CardParameters()
        cardParameters.setAllowedAuthMethods(params.allowedAuthMethods)
        cardParameters.setAllowedCardNetworks(params.allowedCardNetworks)
        cardParameters.setAllowPrepaidCards(params.isAllowPrepaidCards)
        cardParameters.setBillingAddressRequired(params.isBillingAddressRequired)
        cardParameters.setBillingAddressParameters(params.billingAddressParameters)

        val gatewayParameters = TokenizationParameters()
        gatewayParameters.setGateway("adyen")
        gatewayParameters.setGatewayMerchantId(params.gatewayMerchantId)
        val tokenizationSpecification = PaymentMethodTokenizationSpecification()
        tokenizationSpecification.setType("PAYMENT_GATEWAY")
        tokenizationSpecification.setParameters(gatewayParameters)

        val paymentMethod = GooglePayPaymentMethodModel()
        paymentMethod.setType("CARD")
        paymentMethod.setParameters(cardParameters)
        paymentMethod.setTokenizationSpecification(tokenizationSpecification)
        return paymentMethod
    }
}
