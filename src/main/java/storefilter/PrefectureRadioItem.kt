/*
 * A radio row for one StoreArea2 in the PREFECTURE section, built as a Groupie data-binding item.
 * Rows come either from FilterCellsBuilder's two starting values or from PrefectureCellsBuilder's
 * full list. On bind, the row puts the view model, its area and an isNone flag into the generated
 * binding. It then attaches a click listener built from code 23, the binding and this item.
 */
package storefilter

import androidx.databinding.ViewDataBinding
import app.account.presenter.StoreArea2
import app.binding.CellStoreListFilterStorePrefectureRadioBinding
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2 as SwitchingClickListener
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import store.list.StoreListViewModel

internal class PrefectureRadioItem(
    private val filterViewModel: StoreListViewModel,
    val item: StoreArea2
) : BaseBindingItem<ViewDataBinding>() {

    /** The sheet's view model, as the click dispatcher reads it. */
    val viewModel: StoreListViewModel
        get() = filterViewModel

    override fun getLayout(): Int = R.layout.cell_store_list_filter_store_prefecture_radio

    /**
     * Rows are matched by areaCode rather than by label, so two StoreArea2 values that share a
     * code count as one row.
     */
    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        return (other as? PrefectureRadioItem)?.item?.areaCode == this.item.areaCode
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as CellStoreListFilterStorePrefectureRadioBinding) {
            this.filterViewModel = this@PrefectureRadioItem.filterViewModel
            this.item = this@PrefectureRadioItem.item
            // True only for StoreArea2.NONE, which gives the layout a flag to show that row
            // differently.
            this.isNone = this@PrefectureRadioItem.item == StoreArea2.NONE
            root.setOnClickListener(SwitchingClickListener(23, this@with, this@PrefectureRadioItem))
            executePendingBindings()
        }
    }

}
