/*
 * Maps price and color keys to color resources; colorResOf collapses several keys onto one
 * resource.
 */
package app.catalogue.content

import androidx.annotation.ColorRes
import com.dorritor.kr.catalogue.R

enum class ProductColor2(val key: String, val colorRes: Int) {
    RED("red", R.color.primary_red),
    WHITE("white", R.color.primary_white),
    BLACK("black", R.color.primary_black),
    NORMAL("normalPriceColor", R.color.primary_black),
    DISCOUNT("discountPriceColor", R.color.primary_red)
    ;

    companion object {
        @ColorRes
        fun colorResOf(key: String): Int {
            // Black and normal share one resource, and red and discount share another; an unknown
            // key such as "blue" falls back to the normal color.
            return when (key) {
                NORMAL.key,
                BLACK.key,
                -> NORMAL.colorRes

                DISCOUNT.key,
                RED.key,
                -> DISCOUNT.colorRes

                WHITE.key -> WHITE.colorRes
                else -> NORMAL.colorRes
            }
        }
    }
}
