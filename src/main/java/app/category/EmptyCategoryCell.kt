/*
 * Blank data-binding cell on the empty layout, used when there are no categories or loading fails.
 */
package app.category

import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import com.dorritor.kr.catalogue.R
import app.binding.CellNewCategoryEmptyBinding

class EmptyCategoryCell() : BaseBindingItem<CellNewCategoryEmptyBinding>() {
    override fun getLayout(): Int = R.layout.cell_new_category_empty

    override fun bind(viewBinding: CellNewCategoryEmptyBinding, position: Int) {
    }
}
