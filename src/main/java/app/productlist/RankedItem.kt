/*
 * Value pair of a 1-based rank and a product item. Equality and hashing use both fields, so the
 * same product at another rank is a different item.
 */
package app.productlist

import app.productlist2.ProductItem2 as ProductItem

/**
 * Ranked product item shown in the ranking list.
 *
 */
class RankedItem(
    val rank: Int,
    val item: ProductItem
) {

    // java.lang.Object

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RankedItem) {
            return false
        }
        if (rank != other.rank) {
            return false
        }
        if (item != other.item) {
            return false
        }
        return true
    }

    /**
     * Combines both field hashes with the multiplier 31, which keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int =
        rank.hashCode() * 31 + item.hashCode()

    override fun toString(): String =
        "RankingContentsItem(rank=$rank, item=$item)"
}
