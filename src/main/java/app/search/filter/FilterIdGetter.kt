/*
 * Function object that maps a Color2 aggregation to its filterCode string, for use where a
 * (Color2) -> String is expected.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Color2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object FilterIdGetter : Lambda<String>(1), Function1<Color2, String> {
    override fun invoke(item: Color2): String {
        return item.filterCode
    }
}
