/*
 * A groupie list row for one filter group's header: binding hands it the FilterViewModel and the
 * group, and a header click goes to a ClickListener with action 22. The binding is stored in a
 * lateinit field that requireBinding and the accessors below return, so they may only be called
 * after bind has run once.
 */
package app.search.filter

import android.view.View
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import com.xwray.groupie.databinding.GroupieViewHolder as BindingViewHolder
import app.binding.CellFilterGroupBinding
import app.filter.section.FilterGroup
import app.ui.listener.ClickListener
import app.filter.ui.FilterViewModel

class FilterGroupCell(
    val viewModel: FilterViewModel,
    val expandableFilterItem: ExpandableFilterItem,
    val type: FilterGroup
) : BaseBindingItem<CellFilterGroupBinding>() {
    lateinit var binding: CellFilterGroupBinding

    override fun getLayout() = R.layout.cell_filter_group

    override fun bind(viewBinding: CellFilterGroupBinding, pos: Int) {
        // Stored before any requireBinding call below, which would otherwise throw
        // UninitializedPropertyAccessException.
        binding = viewBinding
        requireBinding().setViewModel(viewModel)
        requireBinding().setType(type)

        requireBinding().filterGroupHeader.setOnClickListener(ClickListener(this, 22))
    }

    fun requireBinding() = binding

    /**
     * The group and the header's binding under the names the filter screen's observers use.
     */
    val group: FilterGroup get() = type

    val summary: CellFilterGroupBinding get() = binding

    fun sectionState(): CellFilterGroupBinding = binding

    fun createUpdater(): CellFilterGroupBinding = binding

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun createViewHolder(itemView: View): BindingViewHolder<CellFilterGroupBinding> {
        // Holders are made non-recyclable, so the binding stored at bind time is never handed to
        // another row.
        return super.createViewHolder(itemView).apply { setIsRecyclable(false) }
    }
}
