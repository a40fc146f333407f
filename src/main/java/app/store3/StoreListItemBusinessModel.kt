/*
 * Carries one store's search-result data and builds a display comment from it once, at
 * construction. The comment sits outside the primary constructor, so equals and hashCode ignore
 * it, and copy builds it again from the copied fields.
 */
package app.store3

import app.account.presenter.CarryCategory
import app.account.presenter.StockStatus2
import app.account.presenter.StoreSize
import com.quamenix.data.search.entity.BusinessStatus
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import schedule.OpenTimeKey

data class StoreListItemBusinessModel(
        val storeName: String?,
        val storeTypeCode: StoreSize,
        val availableGenders: List<CarryCategory>,
        val openTimes: Map<OpenTimeKey, String>,
        val closeTimes: Map<OpenTimeKey, String>,
        val openHours: String?,
        val storeHoliday: String?,
        val lat: String?,
        val lon: String?,
        val distance: String?,
        val inventoryFlag: Boolean,
        val stockStatus: StockStatus2?,
        val orderAndPickFlag: Boolean?,
        val businessStatusShortComment: String?,
        val irregularOpenTimeShortComment: String?,
        val businessStatus: BusinessStatus,
        val g1ImsStoreId6: String?,
        val storeInventory: StoreInventoryEvent? = null
) {
    // Status comments in parentheses, followed by the trimmed store name
    val comment: String =
            StringBuilder().also { sb ->
                businessStatusShortComment.apply {
                    // The status comment comes first and the irregular-hours comment second; for
                    // "A", null and " Shop " the result is "(A) Shop".
                    if (isNotNullOrEmpty(this))
                        sb.append("($businessStatusShortComment) ")
                }

                irregularOpenTimeShortComment.apply {
                    if (isNotNullOrEmpty(this))
                        // Each part keeps its trailing space, so a null store name leaves the text
                        // ending in a space, as in "(A) ".
                        sb.append("($irregularOpenTimeShortComment) ")
                }
            }.append(storeName?.trim() ?: "").toString()
}
