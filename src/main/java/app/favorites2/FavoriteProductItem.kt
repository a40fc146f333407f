/*
 * A row model for one favorite variant in the action menu. Equality, hashing and toString use only
 * the seven constructor values. The two visibility flags are mutable observable state, so they
 * have no effect on comparisons or hashes.
 */
package app.favorites2

import androidx.databinding.ObservableBoolean
import app.account.presenter.CollectionProductIds

data class FavoriteProductItem(
    val colorChip: String,
    val colorText: String,
    val size: String,
    val pld: String,
    val genderName: String,
    val collectionProductIds: CollectionProductIds,
    val isRepresentative: Boolean
) {
    /**
     * Both flags start false, and changing them does not change the hash, so an item stays
     * findable in hash-based collections.
     */
    val colorChipVisible: ObservableBoolean = ObservableBoolean(false)
    val colorTextVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * Returns true at once for the same instance, then compares fields in declaration order and
     * returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FavoriteProductItem) return false

        if (colorChip != other.colorChip) return false
        if (colorText != other.colorText) return false
        if (size != other.size) return false
        if (pld != other.pld) return false
        if (genderName != other.genderName) return false
        if (collectionProductIds != other.collectionProductIds) return false
        if (isRepresentative != other.isRepresentative) return false

        return true
    }

    /**
     * Folds the same seven fields that equals checks, multiplying by 31 at each step, so equal
     * items get equal hashes; the Boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = colorChip.hashCode()
        result = 31 * result + colorText.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + pld.hashCode()
        result = 31 * result + genderName.hashCode()
        result = 31 * result + collectionProductIds.hashCode()
        result = 31 * result + (if (isRepresentative) 1 else 0)

        return result
    }

    override fun toString(): String =
        "FavoriteProductItemForActionMenu(colorChip=$colorChip, colorText=$colorText, size=$size, pld=$pld, " +
            "genderName=$genderName, collectionProductIds=$collectionProductIds, isRepresentative=$isRepresentative)"
}
