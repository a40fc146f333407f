/*
 * Describes a tab bar of product lists: an optional title, given as text or a string resource, the
 * tab items and the selected tab id. Each Item identifies a tab by ids and keys and may carry
 * Filters. Filters can be passed by Java serialization or as a Parcelable, writing its five
 * strings in field order.
 */
package app.productlist2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import java.io.Serializable

data class ProductTabList(
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val items: List<Item>,
    val selectedId: Int? = null
): Serializable{
    data class Item(
        val id: Int,
        val tabName: String,
        val genderId: Int? = null,
        val classId: Int? = null,
        val categoryId: Int? = null,
        val targetKey: String? = null,
        val category: String? = null,
        val genderKey : String? = null,
        val classKey : String? = null,
        val categoryKey : String? = null,
        val subcategoryId: Int?=null,
        val subCategoryName : String?=null,
        val filters: Filters? = null
    ): Serializable

    data class Filters(
        var subcategoryId: String? = null,
        var colorCode: String? = null,
        var sizeCode: String? = null,
        var flagCode: String? = null,
        var priceRange: String? = null
    ) : Parcelable, Serializable {
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, where Android looks for it when
             * rebuilding a Parcelable.
             */
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Filters> = FiltersCreator()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(subcategoryId)
            out.writeString(colorCode)
            out.writeString(sizeCode)
            out.writeString(flagCode)
            out.writeString(priceRange)
        }

        override fun describeContents(): Int = 0

        class FiltersCreator : Parcelable.Creator<Filters> {
            override fun newArray(size: Int): Array<Filters?> = arrayOfNulls(size)

            /**
             * Reads the strings in the order writeToParcel wrote them; changing either order would
             * put values into the wrong fields.
             */
            override fun createFromParcel(parcel: Parcel) =
                Filters(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
        }
    }

}
