/*
 * Expandable COLOR section that lists ColorFilterItem cells in a two-column grid through one
 * adapter kept for the section's lifetime. bind attaches that adapter to the included recycler
 * view, and submitContents swaps its items.
 */
package app.search.filter

import androidx.recyclerview.widget.GridLayoutManager
import app.filter.section.FilterGroup
import app.filter.ui.FilterViewModel
import app.binding.CellFilterExpandableBinding
import app.binding.RecyclerListBaseBinding as ViewSearchFilterColorBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ColorFilterSection(viewModel: FilterViewModel, withOptGroupDecoration: Boolean) : ExpandableFilterItem(viewModel, R.layout.view_search_filter_color, FilterGroup.COLOR, withOptGroupDecoration) {

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var contentBinding: ViewSearchFilterColorBinding

    fun submitContents(contents: List<ColorFilterItem>) {
        adapter.clear()
        adapter.addAll(contents)

        val layout = binding.expandableLayout
        // Only when the section is already expanded, setExpanded(true) is posted through
        // ExpandRunnable mode 0, so it runs after the current message.
        if (layout.isExpanded) layout.post(ExpandRunnable(layout, 0))
    }

    /**
     * Any two ColorFilterSection instances count as the same item, whatever their contents.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is ColorFilterSection

    override fun bind(viewBinding: CellFilterExpandableBinding, position: Int) {
        super.bind(viewBinding, position)
        // The included layout must be bound as RecyclerListBaseBinding, otherwise this cast throws
        // ClassCastException.
        contentBinding = binding.contentInclude.binding as ViewSearchFilterColorBinding
        val context = viewBinding.root.context
        val layoutManager = GridLayoutManager(context, 2)

        contentBinding.recyclerView.layoutManager = layoutManager

        contentBinding.recyclerView.adapter = adapter

    }
}
