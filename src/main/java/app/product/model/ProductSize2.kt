package app.product.model

data class ProductSize2(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?
) {
    companion object {
        /** A size under the names of the cached product detail (ResponseConverter kind 5). */
        operator fun invoke(id: String?, displayableName: String?, name: String?, hidden: Boolean?) =
            ProductSize2(code = id, displayCode = displayableName, name = name, hidden = hidden)
    }

    /**
     * Prints the name ProductSize, without the 2 suffix of the class.
     */
    override fun toString(): String =
        "ProductSize(code=$code, displayCode=$displayCode, name=$name, hidden=$hidden)"
}
