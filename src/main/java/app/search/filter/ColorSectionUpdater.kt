/*
 * Submits a list to the given cell, cast to ColorFilterSection through the ProductSize2 import
 * alias.
 */
package app.search.filter

import app.search.filter.ColorFilterSection as ProductSize2

class ColorSectionUpdater(
    val sizeCell: ExpandableFilterItem
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // Generic element types are erased, so a wrong element type fails only when an element is
        // later read.
        @Suppress("UNCHECKED_CAST")
        (sizeCell as ProductSize2).submitContents(list as List<ColorFilterItem>)
    }
}
