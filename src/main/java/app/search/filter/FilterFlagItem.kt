/*
 * Shows the OTHER section's flag rows as a two-column grid inside an expandable filter cell. The
 * item keeps one adapter for its whole life. bind attaches that adapter to the content
 * RecyclerView, and updateFlags swaps the rows inside it. Calls made before the first bind still
 * fill the adapter, and those rows appear once it is attached.
 */
package app.search.filter

import androidx.recyclerview.widget.GridLayoutManager
import com.dorritor.kr.catalogue.R
import app.binding.CellFilterExpandableBinding
import app.binding.SearchFilterFlagViewBinding as ViewSearchFilterFlagBinding
import app.filter.ui.FilterViewModel
import app.filter.section.FilterGroup
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter

internal class FilterFlagItem(
    viewModel: FilterViewModel,
    isExpandedByDefault : Boolean,
) : ExpandableFilterItem(viewModel, R.layout.view_search_filter_flag, FilterGroup.OTHER, isExpandedByDefault) {

    private val adapter = SectionAdapter<AdapterItem>()
    private lateinit var contentBinding: ViewSearchFilterFlagBinding

    fun updateFlags(flags: List<ProductObservable>) {
        adapter.clear()
        adapter.addAll(flags)

        // contentBinding is set only in bind, so nothing is posted before the first bind. When the
        // layout is open, an ExpandableLayoutRunnable is posted to the layout's message queue
        // rather than run at once, so it runs after this call returns.
        if (::contentBinding.isInitialized) binding.expandableLayout.let {
            if (it.isExpanded) {
                it.post(ExpandableLayoutRunnable(it))
            }
        }
    }

    /** Replaces the flag rows; items that are not flag rows are skipped. */
    fun setFlags(flags: List<*>) = updateFlags(flags.filterIsInstance<ProductObservable>())

    /**
     * Any two flag items count as the same item, so an adapter diff keeps a single instance of
     * this cell.
     */
    override fun isSameAs(item: AdapterItemBase<*>): Boolean = item is FilterFlagItem

    override fun bind(binding: CellFilterExpandableBinding, position: Int) {
        super.bind(binding, position)
        // This cast holds only if the stub was inflated from view_search_filter_flag, the layout
        // passed to the superclass.
        this.contentBinding = binding.contentStub.binding as ViewSearchFilterFlagBinding
        val ctx = binding.root.context
        // Two columns, so for example five flags fill three rows with the last one half empty.
        val lm = GridLayoutManager(ctx, 2)
        this.contentBinding.recyclerView.layoutManager = lm
        this.contentBinding.recyclerView.adapter = adapter
    }
}

/**
 * One flag row of the OTHER section, under the name the flag section and its mapper use.
 */
typealias ProductObservable = FilterFlagCheckboxItem
