package storefilter

import androidx.databinding.ViewDataBinding
import app.account.presenter.StoreSize
import app.binding.CellStoreListFilterStoreTypeRadioBinding
import com.dorritor.kr.catalogue.R
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2 as SwitchingClickListener
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import store.list.StoreListViewModel

/**
 * A store size row of the filter sheet: one radio button, as only one size can be chosen.
 */
internal class StoreSizeItem(
    val viewModel: StoreListViewModel,
    val item: StoreSize
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.cell_store_list_filter_store_type_radio

    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        return (other as? StoreSizeItem)?.item == item
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as CellStoreListFilterStoreTypeRadioBinding) {
            this.item = this@StoreSizeItem.item
            this.filterViewModel = this@StoreSizeItem.viewModel
            // Department, parking and prefecture cells pass 21, 22 and 23 to the same listener.
            root.setOnClickListener(SwitchingClickListener(24, this@with, this@StoreSizeItem))
            executePendingBindings()
        }
    }
}
