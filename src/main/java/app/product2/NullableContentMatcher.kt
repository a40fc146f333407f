/*
 * Pair predicate that is true when filter is null. Otherwise it tests whether the pair's first
 * element has the same characters as filter.
 */
package app.product2

internal class NullableContentMatcher
(private val filter: String?) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        val pair = it as Pair<*, *>
        return filter?.contentEquals(pair.first as CharSequence) ?: true
    }
}
