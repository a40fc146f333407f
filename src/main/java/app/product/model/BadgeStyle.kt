/*
 * Pairs each badge style key with an Android colour resource; PRIMARY and ATTENTION resolve to one
 * resource.
 */
package app.product.model

import androidx.annotation.ColorRes
import com.dorritor.kr.catalogue.R

/** キー → colorRes */
enum class BadgeStyle(val key: String, @ColorRes val colorRes: Int) {
    PRIMARY("primary", R.color.primary_white),
    SECONDARY("secondary", R.color.primary_black),
    ATTENTION("attention", R.color.primary_white),
    ;

    companion object
}
