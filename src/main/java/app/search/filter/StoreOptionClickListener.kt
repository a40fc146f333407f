/*
 * Click listener that maps a fixed position to a store-filter action on the parent cell's
 * filterViewModel. Position 0 is STORE_AND_ONLINE, 1 is ONLINE_ONLY and 2 is STORE_ONLY. Any other
 * position, such as 3, emits InstanceHolder on loadingSubject instead of setting a condition.
 */
package app.search.filter

import android.view.View
import app.filter.model.ProductAggregations2.InventoryCondition
import app.config.InstanceHolder

class StoreOptionClickListener(
        private val parentCell: StoreFilterSectionCell,
        private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> parentCell.filterViewModel.setInventoryCondition(InventoryCondition.STORE_AND_ONLINE)
            1 -> parentCell.filterViewModel.setInventoryCondition(InventoryCondition.ONLINE_ONLY)
            2 -> parentCell.filterViewModel.setInventoryCondition(InventoryCondition.STORE_ONLY)
            else -> parentCell.filterViewModel.loadingSubject.onNext(InstanceHolder)
        }
    }
}
