package app.search.filter

import androidx.databinding.n_2
import app.filter.model.ProductAggregations2

class ColorItemMapper(
    val filterFragment: SearchFilterDialogFragment
) : (Map<ProductAggregations2.Color2, n_2>) -> Any {
    /**
     * Makes one ColorFilterItem per color, in map iteration order, passing on that entry's check
     * state.
     */
    override fun invoke(map: Map<ProductAggregations2.Color2, n_2>): Any =
        map.map { (color, check) ->
            ColorFilterItem(
                color,
                check,
                filterFragment.searchFilterViewModel
            )
        }
}
