/*
 * View event asking the fragment to run a JavaScript function in the page.
 */
package app.webview2

import app.webview2.model.JsFunction

data class CallJsFunction(val function: JsFunction) : ViewEvent
