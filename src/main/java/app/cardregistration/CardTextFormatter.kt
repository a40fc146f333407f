package app.cardregistration

/**
 * Card brands told apart by the leading digits (IIN) of a card number, with the number of digits
 * each brand's numbers have. [UNKNOWN] is any number no brand claims yet, so its length is the
 * longest accepted, [MAX_LENGTH].
 */
enum class CardTextFormatter(val numberLength: Int) {
    VISA(16),
    MASTERCARD(16),
    JCB(16),
    AMERICAN_EXPRESS(15),
    DINERS_CLUB(14),
    UNKNOWN(16);

    companion object {
        /** The longest card number accepted, in digits. */
        const val MAX_LENGTH = 16

        /**
         * The brand whose IIN range the number starts with; [UNKNOWN] while too few digits are
         * typed to tell, or when no brand matches.
         */
        fun fromCardNumber(cardNumber: String): CardTextFormatter {
            val digits = cardNumber.filter { it in '0'..'9' }
            fun prefix(length: Int): Int? = if (digits.length >= length) digits.substring(0, length).toInt() else null
            val two = prefix(2)
            val three = prefix(3)
            val four = prefix(4)
            return when {
                digits.startsWith("4") -> VISA
                two != null && two in 51..55 -> MASTERCARD
                four != null && four in 2221..2720 -> MASTERCARD
                four != null && four in 3528..3589 -> JCB
                two == 34 || two == 37 -> AMERICAN_EXPRESS
                three != null && three in 300..305 -> DINERS_CLUB
                two == 36 || two == 38 || two == 39 -> DINERS_CLUB
                else -> UNKNOWN
            }
        }

        /**
         * The number in groups of four characters separated by spaces, e.g. "XXXXXXXXXXXX1234"
         * gives "XXXX XXXX XXXX 1234". Spaces already in the number are dropped first; null stays
         * null.
         */
        fun format(cardNumber: String?): String? =
            cardNumber?.replace(" ", "")?.chunked(4)?.joinToString(" ")
    }
}
