package app.webview

/**
 * Logs a failure of the view model's open-web-view stream; the page stays as it is.
 */
object OpenWebViewErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "Failed to open the web view")
    }
}
