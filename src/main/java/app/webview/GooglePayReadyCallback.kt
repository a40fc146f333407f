/*
 * Reacts to Adyen's Google Pay availability check for WebViewFragment2. When Google Pay is ready,
 * it flags the fragment and stores a GooglePayComponent as paymentController. It then builds the
 * Google Pay PaymentDataRequest itself from GooglePayParams: merchant info, amount, a card payment
 * method, and email and shipping settings. It starts loadPaymentData, and AutoResolveHelper
 * delivers the outcome to the activity under request code 101. When Google Pay is not ready, it
 * calls owner.runOnMainThread instead.
 */
package app.webview

import android.app.Fragment
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.base.GenericPaymentMethodDelegate
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.util.CheckoutCurrency
import com.adyen.checkout.components.util.CurrencyUtils
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.core.log.Logger
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.googlepay.model.GooglePayParams
import com.adyen.checkout.googlepay.model.GooglePayPaymentMethodModel
import com.adyen.checkout.googlepay.model.PaymentDataRequestModel
import com.adyen.checkout.googlepay.model.TransactionInfoModel
import app.webview.GooglePayRequestUtils as GooglePayUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet

class GooglePayReadyCallback(private val owner: WebViewFragment2) : ComponentAvailableCallback<GooglePayConfiguration> {

    override fun onAvailabilityResult(isReady: Boolean, paymentMethod: PaymentMethod, componentConfiguration: GooglePayConfiguration?) {
        val config = componentConfiguration as GooglePayConfiguration?
        if (isReady) {
            owner.isGooglePayReady = true
            val activity = owner.requireActivity()
            // The configuration is force-unwrapped, so a ready result with a null configuration
            // throws here.
            val paymentController = GooglePayComponent.PROVIDER.get(activity, paymentMethod, config!!)
            owner.paymentController = paymentController

            // Build the Google Pay payment data request and open the Google Pay screen
            val screenActivity = owner.requireActivity()
            Logger.d("CO.GooglePayComponent", "startGooglePayScreen")
            val delegate = GenericPaymentMethodDelegate(paymentMethod)
            val methodConfiguration = delegate.paymentMethod.configuration
            val gatewayMerchantId = methodConfiguration?.gatewayMerchantId
            val params = GooglePayParams(paymentController.configuration, gatewayMerchantId, delegate.paymentMethod.brands)
            val walletOptions = GooglePayUtils.createWalletOptions(params)
            val paymentsClient = Wallet.getPaymentsClient(screenActivity, walletOptions)
            val requestModel = PaymentDataRequestModel()
            requestModel.setApiVersion(2)
            requestModel.setApiVersionMinor(0)
            requestModel.setMerchantInfo(params.merchantInfo)
            val amount = params.amount
            val value = amount.value
            // Normalises the code before lookup: "usd" becomes "USD", and any non-letter
            // characters are removed.
            val currencyCode = amount.currency!!.uppercase(Locale.ROOT).replace("[^A-Z]".toRegex(), "")
            // Minor-unit digits come from Adyen's currency table first, then from
            // java.util.Currency, and finally default to 0. The max with 0 is needed because
            // defaultFractionDigits returns -1 for pseudo-currencies.
            val fractionDigits = try {
                CheckoutCurrency.find(currencyCode).fractionDigits
            } catch (e: CheckoutException) {
                val tag = CurrencyUtils.TAG
                Logger.e(
                    tag,
                    currencyCode + " is an unsupported currency. Falling back to information from java.util.Currency.",
                    e
                )
                try {
                    Math.max(Currency.getInstance(currencyCode).defaultFractionDigits, 0)
                } catch (e2: IllegalArgumentException) {
                    Logger.e(tag, "Could not determine fraction digits for $currencyCode", e2)
                    0
                }
            }
            // The amount is in minor units. For example, 1234 with 2 digits becomes 12.34, and
            // 1234 with 0 digits becomes 1234.00. A value of 12345 with 3 digits becomes 12.345,
            // which rounds HALF_UP to 12.35.
            val totalPrice = BigDecimal.valueOf(value.toLong(), fractionDigits).setScale(2, RoundingMode.HALF_UP)
            val formattedPrice = GooglePayUtils.GOOGLE_PAY_DECIMAL_FORMAT.format(totalPrice)
            val transactionInfo = TransactionInfoModel()
            val totalPriceStatus = params.totalPriceStatus
            // The total price is sent only when the status is something other than
            // NOT_CURRENTLY_KNOWN; the status itself is always sent.
            if (totalPriceStatus != "NOT_CURRENTLY_KNOWN") {
                transactionInfo.setTotalPrice(formattedPrice)
            }
            transactionInfo.setCountryCode(params.countryCode)
            transactionInfo.setTotalPriceStatus(totalPriceStatus)
            // Uses the original currency string rather than the normalised code used for the digit
            // lookup.
            transactionInfo.setCurrencyCode(amount.currency)
            requestModel.setTransactionInfo(transactionInfo)
            val allowedPaymentMethods = ArrayList<GooglePayPaymentMethodModel>()
            // Card is the only payment method offered in the request.
            allowedPaymentMethods.add(GooglePayUtils.createCardPaymentMethod(params))
            requestModel.setAllowedPaymentMethods(allowedPaymentMethods)
            requestModel.setEmailRequired(params.isEmailRequired)
            requestModel.setShippingAddressRequired(params.isShippingAddressRequired)
            requestModel.setShippingAddressParameters(params.shippingAddressParameters)
            val requestJson = PaymentDataRequestModel.SERIALIZER.serialize(requestModel).toString()
            com.google.android.gms.common.internal.Preconditions.checkNotNull(requestJson, "paymentDataRequestJson cannot be null!")
            val paymentDataRequest = PaymentDataRequest.fromJson(requestJson)
            val task = paymentsClient.loadPaymentData(paymentDataRequest)

            // Route the task result back through a headless resolver fragment
            AutoResolveHelper.resolveTask(task, screenActivity, 101)
        } else {
            owner.runOnMainThread()
        }
    }
}
