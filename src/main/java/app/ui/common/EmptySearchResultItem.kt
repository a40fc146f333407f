/*
 * A Groupie list row shown when a product search has no results, binding a fixed string resource
 * into the cell_list_empty layout.
 */
package app.ui.common

import androidx.databinding.ViewDataBinding
import app.binding.EmptyListBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class EmptySearchResultItem : BaseBindingItem<ViewDataBinding>() {

    private val textResId: Int = R.string.text_no_product_search_result

    override fun getLayout() = R.layout.cell_list_empty

    /**
     * The cell_list_empty layout must generate EmptyListBinding, or the cast in this method
     * throws.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as EmptyListBinding).textResId = textResId
    }

}
