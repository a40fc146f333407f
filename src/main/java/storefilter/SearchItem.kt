/*
 * A search row whose layout reads the store-list view model through data binding. Any other
 * SearchItem counts as the same item. bind sets only the view model and does not call
 * executePendingBindings, so the change is applied on the next frame.
 */
package storefilter

import androidx.databinding.ViewDataBinding
import app.binding.StoreListFilterSearchViewBinding as ViewStoreListFilterSearchBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import store.list.StoreListViewModel

class SearchItem(private val viewModel: StoreListViewModel) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.view_store_list_filter_search

    override fun isSameAs(other: AdapterItemBase<*>): Boolean = other is SearchItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as ViewStoreListFilterSearchBinding) {
            this.viewModel = this@SearchItem.viewModel
        }
    }

}
