package app.webview2.model

/**
 * The outcome of the CVV check of a migrated card, handed to the card form page's result function
 * as its "status".
 */
sealed class CvvResult(status: String) : JsFunction {
    override val name: String = "setCvvResult"
    override val params: Map<String, Any?> = mapOf("status" to status)

    object Success : CvvResult("success")
    object Declined : CvvResult("declined")
    object Expired : CvvResult("expired")
}
