/*
 * Function object that returns a Pair's first element, typed as Any?.
 */
package app.search.filter

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object PairFirstGetter : Lambda<Any?>(1), Function1<Pair<*, *>, Any?> {
    override fun invoke(pair: Pair<*, *>): Any? {
        return pair.first
    }
}
