package app.webview

/**
 * Opens the product page that a web page asked for (JsBridge.onOpenPdp), on the main thread.
 */
class OpenPdpTask(
    private val fragment: WebViewFragment2,
    private val productId: String,
    @Suppress("unused") private val bridge: WebViewFragment2.JsBridge,
    private val colorDisplayCode: String?,
    private val sizeDisplayCode: String?,
    private val pldDisplayCode: String?
) : Runnable {

    override fun run() {
        try {
            // The page gives the length as its "pld" display code.
            fragment.navigator.openPdpSimple(
                productId = productId,
                colorDisplayCode = colorDisplayCode,
                sizeDisplayCode = sizeDisplayCode,
                lengthDisplayCode = pldDisplayCode
            )
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
