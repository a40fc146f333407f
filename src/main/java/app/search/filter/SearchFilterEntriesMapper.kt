/*
 * Builds one FlagFilterItem per map entry, in the map's iteration order, pairing each flag with
 * its state and the fragment's searchFilterViewModel; an empty map gives an empty list.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.Flag

/**
 * flagのMapをFlagFilterItemのリストに変換する
 */
class SearchFilterEntriesMapper(val owner: SingleFilterFragment):(Any?)-> Any?{

    override fun invoke(p1: Any?): List<FlagFilterItem> {
        p1 as Map<Flag, ObservableBoolean>
        return p1.map { entry ->
            FlagFilterItem(
                    searchFilterViewModel = owner.searchFilterViewModel,
                    flagItem = entry.key,
                    state = entry.value
            )
        }
    }
}
