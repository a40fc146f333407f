package app.webview2

/**
 * This wraps another OrderStatusDetailCell, which may itself be a wrapper.
 */
data class RequireLoadInitPage(val event: OrderStatusDetailCell) : OrderStatusDetailCell
