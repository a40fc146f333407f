package app.product.model

data class ProductPld2(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?,
) {
    companion object {
        /** A pld under the names of the cached product detail (ResponseConverter kind 5). */
        operator fun invoke(id: String?, displayableName: String?, name: String?, hidden: Boolean?) =
            ProductPld2(code = id, displayCode = displayableName, name = name, hidden = hidden)
    }

    /**
     * Prints the name ProductPld, without the 2 suffix of the class name.
     */
    override fun toString(): String =
        "ProductPld(code=$code, displayCode=$displayCode, name=$name, hidden=$hidden)"
}
