package app.favorite.data

/**
 * One favourite as the data manager adds and removes it: a product (l1Id) in a colour, with an
 * optional size and fit (pld), or a single SKU named by its l2Id. Any of the codes may be null;
 * callers that only know the l2Id give just that.
 */
data class FavoriteProduct(
    val l1Id: String?,
    val colorCode: String?,
    val sizeCode: String?,
    val pldCode: String?,
    val l2Id: String?,
    val isRepresentative: Boolean = false
) {
    /**
     * Whether this favourite names the same item as other: the same l2Id when both have one,
     * otherwise the same product, colour, size and fit codes.
     */
    fun sameItemAs(other: FavoriteProduct): Boolean {
        if (l2Id != null && other.l2Id != null) {
            return l2Id == other.l2Id
        }
        return l1Id == other.l1Id && colorCode == other.colorCode &&
            sizeCode == other.sizeCode && pldCode == other.pldCode
    }
}
