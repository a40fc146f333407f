package app.productlist2

/**
 * query may be null; productList is never null but may be empty.
 */
data class QueryRelaxationProductListItem(
    val query: String?,
    val productList: List<ProductItem2>
) {
    /** The products of the relaxed query, under the name the search screen reads them by. */
    val items: List<ProductItem2> get() = productList

    /**
     * The products as the list that the product card edits in place (ProductViewModelMapper
     * builds it with toMutableList).
     */
    val products: MutableList<ProductItem2> get() = productList as MutableList<ProductItem2>

    companion object {
        /** The relaxed-query mapper's form, with the products named items. */
        operator fun invoke(query: String?, items: List<ProductItem2>) =
            QueryRelaxationProductListItem(query = query, productList = items)
    }
}
