/*
 * Maps flag keys and flag types from content to a colour resource. NORMAL is the fallback for
 * anything that matches neither entry.
 */
package app.catalogue.content

import androidx.annotation.ColorRes
import com.dorritor.kr.catalogue.R

enum class FlagType(
    val keys: List<String>,
    val type: String,
    @ColorRes val colorRes: Int
) {

    NORMAL (
        listOf("normalFlagColor", "normal"),
        "product",
        R.color.tertiary_gray_500
    ),
    DISCOUNT (
        listOf("discountFlagColor", "discount", "limited"),
        "price",
        R.color.primary_red
    );

    companion object {

        /**
         * Checks only DISCOUNT's keys: "limited" gives primary_red, while "normal", null or any
         * unknown key gives NORMAL's colour.
         */
        fun colorResForKey(key: String?): Int =
            if (DISCOUNT.keys.contains(key)) DISCOUNT.colorRes else NORMAL.colorRes

        /**
         * Matches the type string exactly: "price" gives DISCOUNT's colour, while "product", null
         * or anything else gives NORMAL's.
         */
        fun colorResForType(type: String?): Int =
            when(type) {
                NORMAL.type -> NORMAL.colorRes
                DISCOUNT.type -> DISCOUNT.colorRes
                else -> NORMAL.colorRes
            }

    }

}
