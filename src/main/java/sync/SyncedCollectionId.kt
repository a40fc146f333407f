package sync

/**
 * One favorite as the member's synced collection gives it: the product (l1Id), the SKU (l2Id) and
 * the color; a part the backend did not send is null.
 */
data class SyncedCollectionId(
    val l1Id: String?,
    val l2Id: String?,
    val colorId: String?
)
