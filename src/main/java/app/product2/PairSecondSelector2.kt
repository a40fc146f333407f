package app.product2

import vt.j_2

/** Returns the second value of a keyed pair. */
object PairSecondSelector2 : j_2<Any?>(1), (Pair<*, *>) -> Any? {
    /**
     * The key is ignored, and a null second value is returned as it is.
     */
    override fun invoke(p1: Pair<*, *>): Any? = p1.second
}
