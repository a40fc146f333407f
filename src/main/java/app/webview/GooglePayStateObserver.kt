package app.webview

import androidx.lifecycle.Observer
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.googlepay.GooglePayComponentState

/**
 * Receives the Google Pay component's state once the Google Pay sheet has answered, and hands a
 * valid payment (the Adyen payment component data, with the Google Pay token) to the web page that
 * asked for it through initializeGooglePay, as the argument of its onGooglePayAuthorized function.
 */
class GooglePayStateObserver(private val fragment: WebViewFragment2) : Observer<GooglePayComponentState> {

    override fun onChanged(value: GooglePayComponentState) {
        if (!value.isValid) return
        val paymentComponentData = PaymentComponentData.SERIALIZER.serialize(value.data)
        fragment.binding.webView.evaluateJavascript("javascript:onGooglePayAuthorized($paymentComponentData);", null)
    }
}
