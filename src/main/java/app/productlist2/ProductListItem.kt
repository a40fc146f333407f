package app.productlist2

/**
 * Holds one ProductListLayoutData; ProductItem2 qualifies because it extends ProductListLayoutData.
 */
data class ProductListItem(
    val layoutData: ProductListLayoutData
) {
    /** The item that this row shows. */
    val item: ProductListLayoutData get() = layoutData
}
