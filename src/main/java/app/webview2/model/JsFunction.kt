package app.webview2.model

/**
 * A function of the card form page that the fragment calls by [name]; [params] become its
 * argument ("data" as it is, anything else as Base64-encoded JSON).
 */
interface JsFunction {
    val name: String
    val params: Map<String, Any?>
}
