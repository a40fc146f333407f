package app.webview2.model

/** Hands the payment gateway's payload to the page as it is. */
class PayloadFunction(payload: String) : JsFunction {
    override val name: String = "setPayload"
    override val params: Map<String, Any?> = mapOf("data" to payload)
}
