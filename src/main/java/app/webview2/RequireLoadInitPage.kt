package app.webview2

/**
 * This wraps another ViewEvent, which may itself be a wrapper.
 */
data class RequireLoadInitPage(val event: ViewEvent) : ViewEvent
