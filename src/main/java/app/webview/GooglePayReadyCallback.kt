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
import com.adyen.checkout.googlepay.util.GooglePayUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale
import qd.f0_2
import qd.g0_2
import qd.k0_2

class GooglePayReadyCallback(private val owner: WebViewFragment2) : ComponentAvailableCallback<GooglePayConfiguration> {

    override fun onAvailabilityResult(isReady: Boolean, paymentMethod: PaymentMethod, componentConfiguration: GooglePayConfiguration?) {
        val config = componentConfiguration as GooglePayConfiguration?
        if (isReady) {
            owner.isGooglePayReady = true
            val activity = owner.requireActivity()
            // When isReady is true, componentConfiguration must be non-null, or this throws.
            val paymentController = ViewModelProvider(activity, v5.g(activity, paymentMethod, config!!))
                .get(GooglePayComponent::class.java)
            owner.paymentController = paymentController

            // Build the Google Pay payment data request and open the Google Pay screen
            val screenActivity = owner.requireActivity()
            Logger.d(GooglePayComponent.TAG, "startGooglePayScreen")
            val delegate = paymentController.mPaymentMethodDelegate as GenericPaymentMethodDelegate
            val methodConfiguration = delegate.paymentMethod.configuration
            val gatewayMerchantId = methodConfiguration?.gatewayMerchantId
            val params = GooglePayParams(paymentController.configuration, gatewayMerchantId, delegate.paymentMethod.brands)
            val walletOptions = GooglePayUtils.createWalletOptions(params)
            val paymentsClient = qd.p_2(screenActivity, walletOptions)
            val requestModel = PaymentDataRequestModel()
            requestModel.setApiVersion(2)
            requestModel.setApiVersionMinor(0)
            requestModel.setMerchantInfo(params.merchantInfo)
            val amount = params.amount
            val value = amount.value
            // Keeps only uppercase A–Z characters, e.g. " KRW\n" becomes "KRW".
            val currencyCode = amount.currency.replace("[^A-Z]".toRegex(), "").uppercase(Locale.ROOT)
            // Lookup order: the checkout library's table first, then java.util.Currency, clamped
            // to 0 because it returns -1 for currencies without minor units, then 0 if the code is
            // unknown.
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
            // value is in minor units, e.g. 1999 with 2 digits gives 19.99; with 0 digits it gives
            // 1999.00.
            val totalPrice = BigDecimal.valueOf(value, fractionDigits).setScale(2, RoundingMode.HALF_UP)
            val formattedPrice = GooglePayUtils.GOOGLE_PAY_DECIMAL_FORMAT.format(totalPrice)
            val transactionInfo = TransactionInfoModel()
            val totalPriceStatus = params.totalPriceStatus
            // Google Pay does not take a total price when the status is NOT_CURRENTLY_KNOWN, so it
            // is omitted.
            if (totalPriceStatus != "NOT_CURRENTLY_KNOWN") {
                transactionInfo.setTotalPrice(formattedPrice)
            }
            transactionInfo.setCountryCode(params.countryCode)
            transactionInfo.setTotalPriceStatus(totalPriceStatus)
            transactionInfo.setCurrencyCode(amount.currency)
            requestModel.setTransactionInfo(transactionInfo)
            val allowedPaymentMethods = ArrayList<GooglePayPaymentMethodModel>()
            allowedPaymentMethods.add(GooglePayUtils.createCardPaymentMethod(params))
            requestModel.setAllowedPaymentMethods(allowedPaymentMethods)
            requestModel.setEmailRequired(params.isEmailRequired)
            requestModel.setShippingAddressRequired(params.isShippingAddressRequired)
            requestModel.setShippingAddressParameters(params.shippingAddressParameters)
            val requestJson = PaymentDataRequestModel.SERIALIZER.a(requestModel).toString()
            val paymentDataRequest = qd.m_2()
            // Throws before the request is built if the serialized JSON is null.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(requestJson, "paymentDataRequestJson cannot be null!")
            paymentDataRequest.r = requestJson
            val callBuilder = com.google.android.gms.common.api.internal.TaskApiCall.builder<com.google.android.gms.common.api.Api.AnyClient, Any>()
            callBuilder.run(d2.m_2(paymentDataRequest, 10))
            callBuilder.setFeatures(*arrayOf<com.google.android.gms.common.Feature>(k0_2.a))
            callBuilder.setAutoResolveMissingFeatures(true)
            callBuilder.setMethodKey(23707)
            val task = paymentsClient.doWrite(callBuilder.build())

            // Route the task result back through a headless resolver fragment
            val resolveCall = f0_2<Any>()
            val callId = f0_2.f.incrementAndGet()
            resolveCall.a = callId
            // Registered under its id before the timeout is posted and the listener added, so a
            // fast result can still be found.
            f0_2.e.put(callId, resolveCall)
            f0_2.d.postDelayed(resolveCall, qd.c_2.a)
            task.addOnCompleteListener(resolveCall)
            val transaction = screenActivity.fragmentManager.beginTransaction()
            val resolveCallId = resolveCall.a
            val bundle = Bundle()
            bundle.putInt("resolveCallId", resolveCallId)
            bundle.putInt("requestCode", 101)
            bundle.putLong("initializationElapsedRealtime", qd.c_2.b)
            val fragment: Fragment = g0_2()
            fragment.arguments = bundle
            val tagCallId = resolveCall.a
            // The call id in the tag keeps concurrent requests from colliding; the fragment has no
            // view and only routes the result back.
            transaction.add(fragment, "com.google.android.gms.wallet.AutoResolveHelper" + tagCallId).commit()
        } else {
            owner.runOnMainThread()
        }
    }
}
