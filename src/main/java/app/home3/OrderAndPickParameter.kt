/*
 * Parcelable value holding an optional store name and a required order number, with value equality
 * and a readable string form. writeToParcel and the creator must keep the same field order, store
 * name then order number, because the parcel is read back by position.
 */
package app.home3

import android.os.Parcel
import android.os.Parcelable

class OrderAndPickParameter(val storeName: String?, val orderNo: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.storeName)
        parcel.writeString(this.orderNo)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderAndPickParameter) return false

        if (storeName != other.storeName) return false
        if (orderNo != other.orderNo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeName?.hashCode() ?: 0
        result = 31 * result + orderNo.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OrderAndPickBottomSheetParameter(")
        sb.append("storeName=$storeName")
        sb.append(", orderNo=$orderNo)")
        return sb.toString()
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android parcel
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAndPickParameter> = ParameterCreator()
    }

    class ParameterCreator : Parcelable.Creator<OrderAndPickParameter> {
        override fun createFromParcel(parcel: Parcel): OrderAndPickParameter {
            return OrderAndPickParameter(
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderAndPickParameter?> {
            return arrayOfNulls(size)
        }
    }
}
