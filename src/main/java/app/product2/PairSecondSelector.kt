/*
 * Mapper that casts its argument to Pair and returns its second element, which may be null.
 */
package app.product2

internal object PairSecondSelector : (Any) -> Any? {
    override fun invoke(it: Any) = (it as Pair<*, *>).second
}
