/*
 * Describes a purchase limit: the allowed quantity, its text, and an optional kind with arguments
 * that go with that text.
 */
package app.product.model

import com.quamenix.data.product.entity.LimitedPurchaseDescriptionKind

data class LimitedPurchase2(
    val quantity: Int,
    val description: String,
    val descriptionKind: LimitedPurchaseDescriptionKind?,
    val descriptionArgs: List<String>
) {
    /**
     * Printed without the trailing 2 of the class name.
     */
    override fun toString(): String =
        "LimitedPurchase(quantity=$quantity, description=$description, descriptionKind=$descriptionKind, " +
            "descriptionArgs=$descriptionArgs)"
}
