package app.member

/**
 * Both fields are non-null; toString keeps the generated field layout.
 */
data class TickerBusinessModel(
        val url: String,
        val messageOne: String
) {
    /** The ticker's text, under the name that the membership ticker handler reads. */
    val message: String
        get() = messageOne

    override fun toString(): String = "TickerBusinessModel(url=$url, messageOne=$messageOne)"
}
