/*
 * A checkbox row for one CarryType value in a store-list filter sheet, built as a Groupie
 * data-binding item. FilterCellsBuilder makes one row per CarryType value for the STORE_TYPE
 * section, and a FilterGroupItem shows them in its nested list. On bind, the row puts its value
 * and the shared view model into the generated binding. It then attaches a click listener built
 * from code 21, the binding and this item.
 */
package storefilter

import androidx.databinding.ViewDataBinding
import app.account.presenter.CarryType
import app.binding.CellStoreListFilterDepartmentCheckboxBinding
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2 as SwitchingClickListener
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import store.list.StoreListViewModel

internal class DepartmentCheckboxItem(
    private val filterViewModel: StoreListViewModel,
    val item: CarryType
) : BaseBindingItem<ViewDataBinding>() {

    /** The sheet's view model, as the click dispatcher reads it. */
    val viewModel: StoreListViewModel
        get() = filterViewModel

    override fun getLayout(): Int = R.layout.cell_store_list_filter_department_checkbox

    /**
     * Rows are matched by their value's label, so the adapter diff treats two rows with the same
     * label as the same row.
     */
    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        return (other as? DepartmentCheckboxItem)?.item?.label == item.label
    }

    /**
     * executePendingBindings applies the new variables right away instead of on the next frame, so
     * a reused row never shows its old value.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as CellStoreListFilterDepartmentCheckboxBinding) {
            this.item = this@DepartmentCheckboxItem.item
            this.filterViewModel = this@DepartmentCheckboxItem.filterViewModel
            root.setOnClickListener(SwitchingClickListener(21, this@with, this@DepartmentCheckboxItem))
            executePendingBindings()
        }
    }

}
