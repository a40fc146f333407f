/*
 * Orders size items by display code using compareValues, so null codes sort first.
 */
package app.favorites3

class SizeItemOrderComparator<T> : Comparator<FavoriteSizeAndPldItem> {

    override fun compare(o1: FavoriteSizeAndPldItem, o2: FavoriteSizeAndPldItem): Int {
        return compareValues(o1.displayCode, o2.displayCode)
    }

}
