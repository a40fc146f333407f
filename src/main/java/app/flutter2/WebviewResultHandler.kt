/*
 * Delivers the webview result, with openID, success and errorMessage, to the host's waiting
 * listenerA, then clears it.
 */
package app.flutter2

import app.payment.DPayResult

class WebviewResultHandler(
    private val host: FlutterSingleContainerFragment
) : Function1<DPayResult, Unit> {
    override fun invoke(webviewResult: DPayResult) {
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d(
            "[Flutter --> Native] initWebview, openID = ${webviewResult.openID}, success = ${webviewResult.success}"
        )

        // If listenerA is already null, nothing is sent.
        host.listenerA?.success(
            mapOf(
                "openID" to webviewResult.openID,
                "success" to webviewResult.success,
                "errorMessage" to webviewResult.errorMessage
            )
        )

        // Clearing it prevents a second reply on the same result.
        host.listenerA = null
    }
}
