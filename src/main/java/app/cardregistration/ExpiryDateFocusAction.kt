/*
 * Advances focus from the expiry date input to the CVV input on a signal, but only when the cursor
 * sits at the end of the text.
 */
package app.cardregistration

import app.config.Signal as UnitValue

class ExpiryDateFocusAction(private val fragment: CardRegistrationFragment) : (UnitValue) -> Unit {
    override fun invoke(p1: UnitValue) {
        val binding = fragment.binding
        val expiry = binding.expiryDateInput.text.toString()
        val cursorPositionExpiry = binding.expiryDateInput.selectionStart
        if (expiry.length <= cursorPositionExpiry) {
            binding.cvvInput.requestFocus()
        }
    }
}
