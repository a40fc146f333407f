package app.product.model

/**
 * The alteration (hemming) offer of one SKU, keyed by l2 id in ProductBusinessModel.alterations.
 * Each item is one alteration choice; its detail carries the message shown for it, if any.
 */
data class ProductAlteration(
    val items: List<AlterationItem> = emptyList()
) {
    data class AlterationItem(val detail: AlterationDetail?)

    data class AlterationDetail(val message: String?)
}
