/*
 * Advances focus from the card number input to the expiry date input when a signal arrives.
 */
package app.cardregistration

import app.config.Signal as UnitValue

class AccountNumberFocusAction(private val fragment: CardRegistrationFragment) : (UnitValue) -> Unit {
    override fun invoke(p1: UnitValue) {
        val binding = fragment.binding
        val cardNumber = binding.cardNumberInput.text.toString()
        val cursorPositionCardNumber = binding.cardNumberInput.selectionStart
        // Advances only when the cursor is at the end, so editing in the middle of the number
        // keeps focus.
        if (cardNumber.length <= cursorPositionCardNumber) {
            binding.expiryDateInput.requestFocus()
        }
    }
}
