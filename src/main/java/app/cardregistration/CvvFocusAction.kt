/*
 * Advances focus from the CVV input to the account label input on a signal, but only when the
 * cursor is at the end of the text.
 */
package app.cardregistration

import app.config.Signal as UnitValue

class CvvFocusAction(private val fragment: CardRegistrationFragment) : (UnitValue) -> Unit {
    override fun invoke(p1: UnitValue) {
        val binding = fragment.binding
        val cvv = binding.cvvInput.text.toString()
        val cursorPositionCvv = binding.cvvInput.selectionStart
        if (cvv.length <= cursorPositionCvv) {
            binding.accountLabelInput.requestFocus()
        }
    }
}
