/*
 * Maps the theme keys "black", "red" and "white" to colour resources; the empty companion lets
 * extensions attach statically to ThemeColor.
 */
package app.catalogue.content

import com.dorritor.kr.catalogue.R

enum class ThemeColor(
    val key: String,
    val colorRes: Int
) {

    BLACK("black", R.color.primary_black),
    RED("red", R.color.primary_red),
    WHITE("white", R.color.primary_white);

    companion object

}
