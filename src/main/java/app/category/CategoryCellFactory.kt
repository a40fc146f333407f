package app.category

import android.widget.TextView
import app.ui.listener.ClickListener
import cms.CmsBlock
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Builds the cells of a category list: one row a category, showing its name; a tap hands the
 * category to onClick.
 */
class CategoryCellFactory(private val onClick: (CmsBlock.Category) -> Unit) {

    fun create(categories: List<CmsBlock.Category>): List<CategoryItem> =
        categories.map { CategoryItem(it, onClick) }

    class CategoryItem(
        val category: CmsBlock.Category,
        val onClick: (CmsBlock.Category) -> Unit
    ) : Item<GroupieViewHolder>() {

        override fun getLayout(): Int = R.layout.cell_category_name

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            (viewHolder.itemView as TextView).text = category.name
            viewHolder.itemView.setOnClickListener(ClickListener(this, 14))
        }
    }
}
