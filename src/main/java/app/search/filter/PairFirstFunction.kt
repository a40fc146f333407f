/*
 * Function object that returns the first element of any Pair, typed as Any?.
 */
package app.search.filter

object PairFirstFunction : (Pair<*, *>) -> Any? {
    override fun invoke(pair: Pair<*, *>): Any? = pair.first
}
