/*
 * Turns each color-to-checkbox entry of a map into a ColorFilterItem that shares the entry's
 * ObservableBoolean and the dialog's searchFilterViewModel, returning the list typed as Any.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2

class ColorItemMapper(
    val filterFragment: SearchFilterDialogFragment
) : (Map<ProductAggregations2.Color2, ObservableBoolean>) -> Any {
    override fun invoke(map: Map<ProductAggregations2.Color2, ObservableBoolean>): Any =
        map.map { (color, check) ->
            ColorFilterItem(
                color,
                check,
                filterFragment.searchFilterViewModel
            )
        }
}
