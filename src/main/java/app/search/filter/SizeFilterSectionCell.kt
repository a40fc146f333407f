/*
 * Expandable filter section that shows SizeCheckboxCell items in a two-column grid. setSizes swaps
 * the adapter contents and keeps the SIZE filter enabled only while the list is non-empty. bind
 * attaches the same long-lived adapter to the inflated size view each time the cell is bound, so
 * rebinding reuses the current items.
 */
package app.search.filter

import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.binding.CellFilterExpandableBinding
import app.binding.SearchFilterSizeViewBinding as ViewSearchFilterSizeBinding
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import com.dorritor.kr.catalogue.R

class SizeFilterSectionCell(private val sectionViewModel: FilterViewModel, isExpandedByDefault: Boolean) : ExpandableFilterItem(sectionViewModel, R.layout.view_search_filter_size, FilterGroup.SIZE, isExpandedByDefault) {
    lateinit var contentBinding: ViewSearchFilterSizeBinding
    /**
     * The adapter lives as long as the cell, so a rebind reattaches the existing items instead of
     * rebuilding them.
     */
    private val adapter = SectionAdapter<AdapterItem>()

    fun setSizes(contents: List<SizeCheckboxCell>) {
        // Clearing first means the new list replaces the old one rather than being appended to it.
        adapter.clear()
        adapter.addAll(contents)
        cellBinding().expandableLayout.let { expandableLayout ->
            if (expandableLayout.isExpanded) {
                // ExpandRunnable is queued only when the section is already expanded; a collapsed
                // section skips it. post defers it until the view's message queue runs, after this
                // update.
                expandableLayout.post(ExpandRunnable(expandableLayout, 2))
            }
        }

        // An empty list, for example when no sizes are returned, disables the SIZE filter.
        sectionViewModel.setFilterEnabled(FilterType.SIZE, contents.isNotEmpty())
    }

    /** Replaces every size cell (see [setSizes]). */
    fun updateContents(contents: List<SizeCheckboxCell>) = setSizes(contents)

    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        return other is SizeFilterSectionCell
    }

    override fun bind(viewBinding: CellFilterExpandableBinding, i: Int) {
        super.bind(viewBinding, i)
        cellBinding().container.binding.let { binding ->
            contentBinding = binding as ViewSearchFilterSizeBinding

            val context = viewBinding.root.context
            // Two columns: six sizes lay out as three rows.
            contentBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            contentBinding.recyclerView.adapter = adapter
        }
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION: Int = 0
    }
}
