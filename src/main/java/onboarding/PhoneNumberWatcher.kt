/*
 * Watches the phone number field. On each change it sets the owner's isLoading flag to the inverse
 * of validity, then has the owner recompute whether submitting is enabled.
 */
package onboarding

import androidx.databinding.Observable
import androidx.databinding.ObservableField

internal class PhoneNumberWatcher(private val observable: ObservableField<String>, private val owner: SmsAuthViewModel) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {

        if (sender is ObservableField<*>) {
            @Suppress("UNCHECKED_CAST")
            val observableField = (sender as ObservableField<String>)
            val phoneNumberText = observableField.get().orEmpty()
            // incomplete input counts as valid; complete numbers must match the mobile format
            val isValidNumber = when {
                // For example, "09" passes, "091" fails, "0901234" passes as partial input, and
                // "09012345678" must match the full pattern.
                phoneNumberText.length < 3 -> true
                phoneNumberText.startsWith("070")
                        || phoneNumberText.startsWith("080")
                        || phoneNumberText.startsWith("090") -> {
                    // Input of 11 or more characters triggers the full check, so a twelfth digit
                    // fails the exactly-eleven-digit pattern.
                    if (phoneNumberText.length >= 11) {
                        Regex("^0[789]0\\d{8}$")
                            .matches(phoneNumberText)
                    } else {
                        true
                    }
                }
                else -> false
            }
            owner.isLoading.set(!isValidNumber)
            owner.updateSubmitEnabled()
        } else {
            // A sender other than an ObservableField is treated as a wiring error and throws.
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                        "which is not holder of listener: $observable"
            )
        }
    }
}
