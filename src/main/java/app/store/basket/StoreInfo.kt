/*
 * Identifies a store by numeric id and name, plus g1ImsStoreId6.
 */
package app.store.basket

data class StoreInfo(
    val id: Int,
    val name: String,
    val g1ImsStoreId6: String
)
