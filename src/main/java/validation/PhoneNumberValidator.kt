package validation

/**
 * Checks a phone number typed for SMS authentication: a Japanese mobile number of 11 digits
 * starting 070, 080 or 090, e.g. "09012345678".
 */
interface PhoneNumberValidator {

    fun validatePhoneNumber(input: String): Boolean = MOBILE_NUMBER.matches(input)

    companion object {
        private val MOBILE_NUMBER = Regex("^0[789]0\\d{8}$")
    }
}
