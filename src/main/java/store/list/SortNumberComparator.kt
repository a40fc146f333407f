/*
 * Orders CarryType values by sortNumber, smallest first, using compareValues.
 */
package store.list

import app.account.presenter.CarryType

class SortNumberComparator<T>: Comparator<CarryType> {

    override fun compare(p1: CarryType, p2: CarryType): Int = compareValues(p1.sortNumber, p2.sortNumber)
}
