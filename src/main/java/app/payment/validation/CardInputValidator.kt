package app.payment.validation

import java.util.Calendar

/**
 * Checks of the card form's input. The implementor decides what counts as digits only; the
 * checks in [Defaults] build on it.
 */
interface CardInputValidator {

    fun isDigitsOnly(s: String): Boolean

    object Defaults {

        /** True when every character is one of the ASCII digits 0 to 9 (also for ""). */
        fun isAsciiDigits(s: String): Boolean = s.all { it in '0'..'9' }

        /**
         * True for an "MM/YY" date whose month is 1 to 12 and which is not before the current
         * month: a card is valid until the end of its expiry month.
         */
        fun isValidExpiry(s: String): Boolean {
            val parts = s.split("/")
            if (parts.size != 2) return false
            val month = parts[0].toIntOrNull() ?: return false
            val year = parts[1].toIntOrNull() ?: return false
            if (month !in 1..12) return false
            val now = Calendar.getInstance()
            val expiry = 2000 + year
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH) + 1
            return expiry > currentYear || (expiry == currentYear && month >= currentMonth)
        }

        /** True for a CVV of 3 or 4 characters that [validator] finds to be digits only. */
        fun isValidCvv(validator: CardInputValidator, cvv: String): Boolean =
            cvv.length in 3..4 && validator.isDigitsOnly(cvv)
    }
}
