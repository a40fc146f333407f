/*
 * Holds one store row's data. Every field except showDistance and displayedStoreType may be null,
 * and the data class builds equals, copy and toString from all of its fields.
 */
package app.store3

import app.account.presenter.CarryCategory
import app.account.presenter.SortMode
import app.account.presenter.StockStatus2
import app.account.presenter.StoreSize
import com.quamenix.data.search.entity.BusinessStatus

/**
 * A caller that omits displayedStoreType gets SortMode.UNKNOWN.
 */
data class StoreListItem(
        val storeName: String?,
        val storeTypeCode: StoreSize?,
        val genders: List<CarryCategory>?,
        val businessHour: String?,
        val distance: String?,
        val distanceUnit: Int?,
        val stockStatus: StockStatus2?,
        val orderAndPickFlag: Boolean?,
        val showDistance: Boolean,
        val storeInvPurchaseAvailable: Boolean?,
        val g1ImsStoreId6: String?,
        val businessStatus: BusinessStatus?,
        val displayedStoreType: SortMode = SortMode.UNKNOWN
)
