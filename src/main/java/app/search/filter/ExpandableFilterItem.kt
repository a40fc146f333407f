package app.search.filter

import android.view.View
import androidx.annotation.LayoutRes
import app.binding.CellFilterExpandableBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import com.xwray.groupie.databinding.GroupieViewHolder as BindingViewHolder
import app.config.InstanceHolder
import app.filter.section.FilterGroup
import app.filter.ui.FilterViewModel
import com.dorritor.kr.catalogue.R

abstract class ExpandableFilterItem(
        val viewModel: FilterViewModel,
        @LayoutRes val contentLayoutRes: Int,
        val filterType: FilterGroup,
        val isExpandedByDefault: Boolean) : BaseBindingItem<CellFilterExpandableBinding>() {
    /**
     * Set on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CellFilterExpandableBinding

    /**
     * The binding of the last bind; throws before the first bind.
     */
    fun requireBinding(): CellFilterExpandableBinding = binding

    /** The same binding, under the name the section cells use. */
    fun cellBinding(): CellFilterExpandableBinding = binding

    /** The group this section shows, under the name the filter screen's lookups use. */
    val filterItem: FilterGroup get() = filterType

    /**
     * Every subclass shares this expandable shell, and only contentLayoutRes differs.
     */
    final override fun getLayout(): Int {
        return R.layout.cell_filter_expandable
    }

    final override fun createViewHolder(itemView: View): BindingViewHolder<CellFilterExpandableBinding> {
        return super.createViewHolder(itemView).apply {
            // Each view gets its own content inflated into it once, so views are not reused for
            // other items.
            setIsRecyclable(false)
        }
    }

    override fun bind(viewBinding: CellFilterExpandableBinding, position: Int) {
        binding = viewBinding
        binding.viewModel = viewModel
        // Once the stub is inflated, the proxy returns no stub, so later binds skip inflation.
        binding.content.viewStub?.apply {
            layoutResource = contentLayoutRes
            inflate()
        }
        if (!isExpandedByDefault && !binding.expandableLayout.isExpanded) {
            val layout = binding.expandableLayout
            if (layout.isExpanded) {
                layout.setExpanded(false)
            } else {
                layout.setExpanded(true)
            }
        }

        // Resets the close event every time the item is bound.
        viewModel.closeEvents.onNext(InstanceHolder)
    }
}
