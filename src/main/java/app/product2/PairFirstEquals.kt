/*
 * Predicate that casts its argument to Pair and tests whether first equals key.
 */
package app.product2

internal class PairFirstEquals
(private val key: String) : (Any) -> Boolean {
    override fun invoke(it: Any) = (it as Pair<*, *>).first == key
}
