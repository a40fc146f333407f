/*
 * Pairs the colour names "white" and "black" with colour resources; the empty companion allows
 * static extensions.
 */
package app.catalogue.content

import com.dorritor.kr.catalogue.R

enum class PrimaryColor(
    val color: String,
    val colorRes: Int
) {

    WHITE("white", R.color.primary_white),
    BLACK("black", R.color.primary_black);

    companion object

}
