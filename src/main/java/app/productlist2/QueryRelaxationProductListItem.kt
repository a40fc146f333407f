package app.productlist2

/**
 * query may be null; productList is never null but may be empty.
 */
data class QueryRelaxationProductListItem(
    val query: String?,
    val productList: List<ProductItem2>
)
