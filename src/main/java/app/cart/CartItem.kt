/*
 * Carries one cart item's display and pricing fields, all nullable, and prints them in a fixed
 * order under the label Item.
 */
package app.cart

import app.product.model.ProductFlag2

data class CartItem(
        val name: String?,
        val mainImageUrl: String?,
        val currency: String?,
        val price: Float?,
        val productId: String?,
        val flags: List<ProductFlag2>?,
        val discounted: Boolean?,
        val isFavorite: Boolean?,
        val colorChip: List<String>?,
        val l1Id: String?,
        val colorCode: String?,
        val l2Id: String?,
        val priceGroupSequence: String?
) {
    /**
     * Replaces the generated string only, so the label reads Item, while equals and hashCode still
     * cover all thirteen constructor fields.
     */
    override fun toString(): String {
        return "Item(" +
                "name=$name, " +
                "mainImageUrl=$mainImageUrl, " +
                "currency=$currency, " +
                "price=$price, " +
                "productId=$productId, " +
                "flags=$flags, " +
                "discounted=$discounted, " +
                "isFavorite=$isFavorite, " +
                "colorChip=$colorChip, " +
                "l1Id=$l1Id, " +
                "colorCode=$colorCode, " +
                "l2Id=$l2Id, " +
                "priceGroupSequence=$priceGroupSequence" +
                ")"
    }
}
