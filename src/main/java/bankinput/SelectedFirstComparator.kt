/*
 * Orders banks by their selected flag using compareValues, so unselected (false) banks come before
 * selected (true) ones.
 */
package bankinput

import java.util.Comparator
import provision.BankInfo

class SelectedFirstComparator<T> : Comparator<BankInfo> {
    override fun compare(a: BankInfo, b: BankInfo): Int = compareValues(a.selected.value, b.selected.value)
}
