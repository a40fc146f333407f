/*
 * Callbacks for the two CVV page buttons, register and cancel.
 */
package app.webview2

interface CvvButtonListener {
    fun onCancelClicked()
    fun onRegisterClicked()
}
