/*
 * Maps each color and its shared selection flag to a ColorFilterItem bound to the owning
 * SingleFilterFragment's searchFilterViewModel, returning the list as Any in map iteration order.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2

class ColorMapMapper(
    val owner: SingleFilterFragment
) : (Map<ProductAggregations2.Color2, ObservableBoolean>) -> Any {
    override fun invoke(map: Map<ProductAggregations2.Color2, ObservableBoolean>): Any =
        map.map { (color, check) ->
            ColorFilterItem(
                color,
                check,
                owner.searchFilterViewModel
            )
        }
}
