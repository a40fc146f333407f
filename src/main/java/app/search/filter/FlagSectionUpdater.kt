/*
 * Passes a flag list to a FilterFlagItem cell; any other cell or value type throws
 * ClassCastException.
 */
package app.search.filter

@Suppress("UNCHECKED_CAST")
class FlagSectionUpdater(private val cell: ExpandableFilterItem): (Any?)-> Unit {

    override fun invoke(specialFilters: Any?) {
        (cell as FilterFlagItem).setFlags(specialFilters as List<Any>)
    }
}
