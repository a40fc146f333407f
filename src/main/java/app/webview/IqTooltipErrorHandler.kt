package app.webview

/**
 * Logs a failure to load a page's IQ bubble; the page then shows none.
 */
object IqTooltipErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.w(error, "Failed to load the IQ tooltip")
    }
}
