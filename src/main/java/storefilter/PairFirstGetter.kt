/*
 * Returns the first element of a Pair passed as Any?; any other input fails the cast and throws.
 */
package storefilter

internal object PairFirstGetter : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = (it as Pair<*, *>).first
}
