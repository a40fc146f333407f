/*
 * Text colors, each pairing a string name with a color resource.
 */
package app.catalogue.content

import com.dorritor.kr.catalogue.R

enum class TextColor(val color: String, val colorRes: Int) {
    WHITE("white", R.color.primary_white),
    BLACK("black", R.color.primary_black),
    /**
     * Same resource as WHITE, under another name.
     */
    LIGHT("lightText", R.color.primary_white),
    DARK("darkText", R.color.primary_black);

    companion object
}
