package app.webview2.model

/** Hands the card data of the migration (the screen's "pay_web_key" argument) to the page as it is. */
class CardFunction(card: String) : JsFunction {
    override val name: String = "setCard"
    override val params: Map<String, Any?> = mapOf("data" to card)
}
