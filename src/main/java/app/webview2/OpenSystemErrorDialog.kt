/*
 * Event asking for a system error dialog, carrying an optional code.
 */
package app.webview2

data class OpenSystemErrorDialog(val errorCode: Int?) : ViewEvent {
    /**
     * Declared in the body, errorCodes is excluded from the data class equals, hashCode, copy and
     * toString, which use only errorCode.
     */
    val errorCodes: List<Int> = listOf(93002, 93121)
}
