/*
 * Snapshot of one saved store choice, built by StoreSelectionRepository from preferences: id,
 * optional name, selection type, business status and update time.
 */
package storeselection

import com.quamenix.data.search.entity.BusinessStatus

data class StoreSelection(val g1ImsStoreId6: String,
                          val storeDisplayName: String?,
                          val storeSelectionType: StoreSelectionType?,
                          val businessStatus: BusinessStatus?,
                          val lastUpdatedTime: Long?) {
    /** The selected store's id ("" when none is selected). */
    val storeId: String get() = g1ImsStoreId6
}
