/*
 * View event that makes the fragment emit the bank-result signal on the payment data manager.
 */
package app.webview2

object CloseRequest : ViewEvent
