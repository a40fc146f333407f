/*
 * A predicate that casts its input to FilterCategory and tests it against the stored type; any
 * input that fails the cast throws.
 */
package storefilter

import store.list.FilterCategory

internal class FilterTypeMatcher(private val type: FilterCategory) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = (it as FilterCategory) == type
}
