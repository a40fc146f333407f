/*
 * Immutable snapshot of one filter choice; as a data class, two snapshots with equal fields and
 * equal list contents compare equal, which is how repeated searches are detected.
 */
package store.list

import app.account.presenter.CarryType
import app.account.presenter.ParkingAvailability
import app.account.presenter.StoreArea2
import app.account.presenter.StoreSize

data class StoreListFilterParams(
    val skuCode: String?,
    val keyword: String?,
    val area1Code: StoreArea2?,
    val storeType: StoreSize?,
    val storeItemCode: List<CarryType>?,
    val parkingFlag: List<ParkingAvailability>?
)
