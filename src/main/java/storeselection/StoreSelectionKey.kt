/*
 * Names the SharedPreferences keys for each kind of store selection: O2O and PERSONALIZED_STORE
 * each carry five distinct key strings, one per StoreSelection field. The enum is Parcelable by
 * name only, so writeToParcel stores the constant's name and CREATOR restores it with valueOf; the
 * name written must match a constant when it is read back.
 */
package storeselection

import android.os.Parcel
import android.os.Parcelable

enum class StoreSelectionKey(val keyStoreId6: String,
                     val keyStoreName: String,
                     val keyStoreSelectionType: String,
                     val keyBusinessStatus: String,
                     val keyLastUpdatedTime: String) : Parcelable {
    O2O(
        keyStoreId6 = "store_id_key_6",
        keyStoreName = "store_name_key",
        keyStoreSelectionType = "store_selection_type_key",
        keyBusinessStatus = "business_status_key",
        keyLastUpdatedTime = "last_updated_time_key"
    ),
    PERSONALIZED_STORE(
        keyStoreId6 = "store_id_key_6_personalized_store",
        keyStoreName = "store_name_key_personalized_store",
        keyStoreSelectionType = "store_selection_type_key_personalized_store",
        keyBusinessStatus = "business_status_key_personalized_store",
        keyLastUpdatedTime = "last_updated_time_key_personalized_store");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<StoreSelectionKey> = object : Parcelable.Creator<StoreSelectionKey> {
            override fun createFromParcel(parcel: Parcel): StoreSelectionKey {
                // The !! throws on a null string, and valueOf throws IllegalArgumentException on a
                // name that matches no constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StoreSelectionKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
