package app.member

/**
 * Both fields are non-null; toString keeps the generated field layout.
 */
data class TickerBusinessModel(
        val url: String,
        val messageOne: String
) {
    override fun toString(): String = "TickerBusinessModel(url=$url, messageOne=$messageOne)"
}
