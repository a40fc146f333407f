package app.product.model

data class ProductSize2(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?
) {
    /**
     * Prints the name ProductSize, without the 2 suffix of the class.
     */
    override fun toString(): String =
        "ProductSize(code=$code, displayCode=$displayCode, name=$name, hidden=$hidden)"
}
