/*
 * A checkbox row for one ParkingAvailability value, built as a Groupie data-binding item.
 * FilterCellsBuilder makes one row per value except FALSE for the PARKING_LOT section. On bind,
 * the row puts its value and the shared view model into the generated binding. It then attaches a
 * click listener built from code 22, the binding and this item.
 */
package storefilter

import androidx.databinding.ViewDataBinding
import app.account.presenter.ParkingAvailability
import app.binding.CellStoreListFilterParkingCheckboxBinding
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2 as SwitchingClickListener
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import store.list.StoreListViewModel

internal class ParkingCheckboxItem(
    private val filterViewModel: StoreListViewModel,
    val item: ParkingAvailability
) : BaseBindingItem<ViewDataBinding>() {

    /** The sheet's view model, as the click dispatcher reads it. */
    val viewModel: StoreListViewModel
        get() = filterViewModel

    override fun getLayout(): Int = R.layout.cell_store_list_filter_parking_checkbox

    /**
     * Rows are matched by their value's label, so the adapter diff treats two rows with the same
     * label as the same row.
     */
    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        return (other as? ParkingCheckboxItem)?.item?.label == item.label
    }

    /**
     * executePendingBindings applies the variables right away, so a reused row never shows its
     * previous value.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as CellStoreListFilterParkingCheckboxBinding) {
            this.item = this@ParkingCheckboxItem.item
            this.filterViewModel = this@ParkingCheckboxItem.filterViewModel
            root.setOnClickListener(SwitchingClickListener(22, this@with, this@ParkingCheckboxItem))
            executePendingBindings()
        }
    }

}
