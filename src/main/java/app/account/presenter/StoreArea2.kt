/*
 * An area with a numeric code, a name and an optional label resource; NOT_SPECIFIED has code 0 and
 * NONE has code -1.
 */
package app.account.presenter

import androidx.annotation.StringRes
import com.dorritor.kr.catalogue.R

data class StoreArea2(
    val areaCode: Int,
    @StringRes
    val areaLabel: Int?,
    val areaName: String
) {
    /**
     * Hashes code, then name, then label, with a null label adding 0.
     */
    override fun hashCode(): Int {
        var result = areaCode.hashCode()
        result = result * 31 + areaName.hashCode()
        return result * 31 + (areaLabel?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "StoreArea(areaCode=$areaCode, areaName=$areaName, areaLabel=$areaLabel)"

    companion object {
        val NOT_SPECIFIED = StoreArea2(0, R.string.text_filter_not_spefified, "")
        val NONE = StoreArea2(-1, null, "")
    }
}
