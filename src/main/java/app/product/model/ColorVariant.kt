/*
 * Maps the same three string keys as BadgeStyle to colour resources, here one distinct resource
 * per key.
 */
package app.product.model

import androidx.annotation.ColorRes
import com.dorritor.kr.catalogue.R

/** キー -> colorRes */
enum class ColorVariant(val key: String, @ColorRes val colorRes: Int) {
    PRIMARY("primary", R.color.secondary),
    SECONDARY("secondary", R.color.tertiary_gray_050),
    ATTENTION("attention", R.color.promotional),
    ;

    companion object
}
