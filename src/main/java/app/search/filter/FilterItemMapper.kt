package app.search.filter

import androidx.databinding.n_2
import app.filter.model.ProductAggregations2

class FilterItemMapper(
    val filterFragment: SearchFilterDialogFragment
) : (Map<ProductAggregations2.Flag, n_2>) -> Any {
    /**
     * Makes one ProductObservable per flag, passing on that entry's check state together with the
     * view model.
     */
    override fun invoke(map: Map<ProductAggregations2.Flag, n_2>): Any {
        return map.map { (flag, check) ->
            ProductObservable(
                filterFragment.searchFilterViewModel,
                flag,
                check
            )
        }
    }
}
