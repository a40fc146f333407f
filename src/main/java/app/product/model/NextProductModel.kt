package app.product.model

/**
 * priceGroups is non-null but may be an empty list.
 */
data class NextProductModel(
    val id : String,
    val priceGroups: List<String>,
) {
    /** One next-model product of the detail answer: its id and its one price group, if any. */
    constructor(id: String, priceGroup: String?) : this(id, listOfNotNull(priceGroup))
}
