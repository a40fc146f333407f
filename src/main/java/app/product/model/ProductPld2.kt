package app.product.model

data class ProductPld2(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?,
) {
    /**
     * Prints the name ProductPld, without the 2 suffix of the class name.
     */
    override fun toString(): String =
        "ProductPld(code=$code, displayCode=$displayCode, name=$name, hidden=$hidden)"
}
