/*
 * Lets the two fulfillment modes travel in a Parcel by writing the constant's name and turning it
 * back into the constant with valueOf.
 */
package app.fulfillment

import android.os.Parcel
import android.os.Parcelable

enum class FulfillmentMode : Parcelable {
    BOPUS,
    STORE_MODE;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FulfillmentMode> = object : Parcelable.Creator<FulfillmentMode> {
            // The string read must match a constant name exactly: a null string or an unknown name
            // throws instead of giving a default.
            override fun createFromParcel(source: Parcel): FulfillmentMode = FulfillmentMode.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<FulfillmentMode?> = arrayOfNulls(size)
        }
    }
}
