/*
 * Checkbox row for one product flag. bind sets the flag and a shared ObservableBoolean for its
 * checked state, then attaches a click listener built from action 18, the binding and this item.
 * Rows match by flag code and have equal content when the whole flag is equal.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2
import app.filter.ui.FilterViewModel2
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2
import app.binding.CellFilterFlagCheckboxBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FilterFlagCheckboxItem(
    private val filterViewModel: FilterViewModel2,
    val item: ProductAggregations2.Flag,
    private val isChecked: ObservableBoolean
) : BindableItem<CellFilterFlagCheckboxBinding>() {

    // The names under which the click dispatcher (syncnotif.a_2, action 18) reads the item.
    val viewModel: FilterViewModel2
        get() = filterViewModel

    val flag: ProductAggregations2.Flag
        get() = item

    override fun getLayout(): Int = R.layout.cell_filter_flag_checkbox

    override fun isSameAs(other: Item<*>): Boolean = other is FilterFlagCheckboxItem && item.code == other.item.code

    override fun hasSameContentAs(other: Item<*>): Boolean = other is FilterFlagCheckboxItem && item == other.item

    override fun bind(viewBinding: CellFilterFlagCheckboxBinding, position: Int) = viewBinding.let {
        it.setItem(item)
        it.setIsChecked(isChecked)
        it.root.setOnClickListener(a_2(18, it, this))
        // Applies pending data-binding values now rather than on the next frame, so a rebound row
        // shows its new flag and state at once.
        it.executePendingBindings()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
