/*
 * Function object that maps a Size aggregation to its name, for use where a (Size) -> String is
 * expected.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Size
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object FilterLabelGetter : Lambda<String>(1), Function1<Size, String> {
    override fun invoke(item: Size): String {
        return item.name
    }
}
