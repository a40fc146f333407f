/*
 * Two style kinds, each with a short code used for lookup.
 */
package app.product.model

enum class ProductStyleType {
    BOOK,
    HINT;

    val value: String
        get() = when (this) {
            BOOK -> "sb"
            HINT -> "sh"
        }

    companion object {
        /**
         * Any code other than "sb" yields HINT.
         */
        fun fromValue(value: String) =
            when (value) {
                BOOK.value -> BOOK
                else -> HINT
            }
    }
}
