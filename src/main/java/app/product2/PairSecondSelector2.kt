package app.product2

import kotlin.jvm.internal.Lambda

/** Returns the second value of a keyed pair. */
object PairSecondSelector2 : Lambda<Any?>(1), (Pair<*, *>) -> Any? {
    /**
     * The key is ignored, and a null second value is returned as it is.
     */
    override fun invoke(p1: Pair<*, *>): Any? = p1.second
}
