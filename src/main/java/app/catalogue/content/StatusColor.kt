/*
 * Maps status type strings to color resource ids. colorResOf matches the type exactly and treats
 * null or unknown types as NORMAL.
 */
package app.catalogue.content

import androidx.annotation.ColorRes
import com.dorritor.kr.catalogue.R

internal enum class StatusColor(val type: String, @ColorRes val colorRes: Int) {
    NORMAL("normal", R.color.primary_black),
    CAUTION("caution", R.color.primary_red),
    EMPHASIS("emphasis", R.color.secondary_teal),
    WEAK("weak", R.color.tertiary_gray_500)
    ;

    companion object {

        @ColorRes
        fun colorResOf(type: String?): Int = when (type) {
            NORMAL.type -> NORMAL.colorRes
            CAUTION.type -> CAUTION.colorRes
            EMPHASIS.type -> EMPHASIS.colorRes
            WEAK.type -> WEAK.colorRes
            else -> NORMAL.colorRes
        }

    }
}
