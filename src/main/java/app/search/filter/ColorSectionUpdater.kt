package app.search.filter

class ColorSectionUpdater(
    val sizeCell: ExpandableFilterItem
) : (List<*>) -> Unit {
    /**
     * sizeCell must be a ProductSize2, or the cast throws ClassCastException.
     */
    override fun invoke(list: List<*>) {
        (sizeCell as ProductSize2).submitContents(list)
    }
}
