/*
 * Turns each flag and its shared ObservableBoolean into a ProductObservable bound to the dialog's
 * searchFilterViewModel, returning the list as Any in map iteration order.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2

class FilterItemMapper(
    val filterFragment: SearchFilterDialogFragment
) : (Map<ProductAggregations2.Flag, ObservableBoolean>) -> Any {
    override fun invoke(map: Map<ProductAggregations2.Flag, ObservableBoolean>): Any {
        return map.map { (flag, check) ->
            ProductObservable(
                filterFragment.searchFilterViewModel,
                flag,
                check
            )
        }
    }
}
