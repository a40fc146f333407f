/*
 * Function object that maps a Flag aggregation to its name, for use where a (Flag) -> String is
 * expected.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Flag
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object FilterValueGetter : Lambda<String>(1), Function1<Flag, String> {
    override fun invoke(item: Flag): String {
        return item.name
    }
}
