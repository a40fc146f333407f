package app.design

import androidx.annotation.LayoutRes
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A list row that shows a fixed layout and binds nothing (a placeholder such as the empty
 * search history), spanning spanSize columns of a grid.
 */
class LayoutItem(@LayoutRes private val layoutRes: Int, private val spanSize: Int) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = layoutRes

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanSize

    override fun isSameAs(other: Item<*>): Boolean = other is LayoutItem && other.layoutRes == layoutRes
}
