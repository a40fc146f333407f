/*
 * Orders color items by display code using compareValues, so null codes sort first.
 */
package app.favorites3

class ColorOrderComparator<T> : Comparator<FavoriteColorItem> {

    override fun compare(o1: FavoriteColorItem, o2: FavoriteColorItem): Int {
        return compareValues(o1.displayCode, o2.displayCode)
    }

}
