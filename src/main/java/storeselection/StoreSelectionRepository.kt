/*
 * Rebuilds a StoreSelection from SharedPreferences using only the O2O key set, reading one value
 * per field with a fallback when the key is absent.
 */
package storeselection

import android.content.SharedPreferences

import com.quamenix.data.search.entity.BusinessStatus
import io.reactivex.rxjava3.subjects.BehaviorSubject


class StoreSelectionRepository(val sharedPreferences: SharedPreferences) {
    val storeSelectionSubject: BehaviorSubject<StoreSelection> = BehaviorSubject.create<StoreSelection>()

    fun loadStoreSelection(): StoreSelection {
        val storeSelectionKeys = StoreSelectionKey.O2O

        val keyStoreId6 = storeSelectionKeys.keyStoreId6
        val g1ImsStoreId6 = sharedPreferences.getString(keyStoreId6, "") ?: ""

        val storeDisplayName: String? =
            sharedPreferences.getString(storeSelectionKeys.keyStoreName, null)

        val storeSelectionString: String? =
            sharedPreferences.getString(storeSelectionKeys.keyStoreSelectionType, null)
        var storeSelection: StoreSelectionType? = null
        if (storeSelectionString != null) {
            // valueOf expects the constant's name, such as USER_SELECTED, not its rawValue; a
            // stored string that matches no constant throws.
            storeSelection = StoreSelectionType.valueOf(storeSelectionString)
        }

        val businessStatusString =
            sharedPreferences.getString(storeSelectionKeys.keyBusinessStatus, null)
        val businessStatus = BusinessStatus.fromValue(businessStatusString)

        // A missing timestamp reads as 0, so lastUpdatedTime is never null here even though the
        // field allows null.
        val lastUpdatedTime = sharedPreferences.getLong(storeSelectionKeys.keyLastUpdatedTime, 0)
        return StoreSelection(g1ImsStoreId6, storeDisplayName, storeSelection, businessStatus, lastUpdatedTime)
    }
}
