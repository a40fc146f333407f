/*
 * Holds product identifiers; only l1Id and colorCode are non-null.
 */
package app.account.presenter

data class CollectionProductIds(
        val l1Id: String,
        val colorCode: String,
        val sizeCode: String?,
        val pldCode: String?,
        val l2Id: String?,
        val isRepresentative: Boolean,
        val productId: String?
) {
    /**
     * Leaves sizeCode, pldCode and productId null and isRepresentative false.
     */
    constructor(l1Id: String, colorCode: String, l2Id: String?): this(l1Id, colorCode, null, null, l2Id, false, null)

}
