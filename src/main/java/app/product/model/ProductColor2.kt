package app.product.model

/**
 * A colour of a product or of one of its SKUs, as the screens show it. The arguments follow the
 * order of the cached colour (code, display code, filter code, name); isFavorite is true when the
 * product is a favourite in this colour, and hidden is true when the colour is not to be shown
 * (null counts as shown by the mappers and as hidden by the favourite picker).
 */
data class ProductColor2(
    val code: String,
    val displayCode: String?,
    val filterCode: String?,
    val name: String?,
    val isFavorite: Boolean,
    val hidden: Boolean?
) {
    /**
     * Prints the name ProductColor, without the 2 suffix of the class.
     */
    override fun toString(): String =
        "ProductColor(code=$code, displayCode=$displayCode, filterCode=$filterCode, name=$name, " +
            "isFavorite=$isFavorite, hidden=$hidden)"
}
