/*
 * A collapsible section for one FilterCategory: a header row above an expandable layout, whose
 * stub-inflated content holds a nested RecyclerView of option cells. bind must run before setTypes
 * or expandWidth, because both read the lateinit binding that bind assigns. Builders such as
 * FilterCellsBuilder and PrefectureCellsBuilder fill the section through setTypes. setTypes swaps
 * the nested adapter's cells and posts an ExpandRunnable when the section is open.
 */
package storefilter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CellStoreListFilterGroupBinding
import app.binding.StoreListFilterGroupViewBinding as ViewStoreListFilterGroupBinding
import app.config.InstanceHolder
import app.search.filter.ExpandRunnable
import app.ui.listener.ClickListener
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import com.xwray.groupie.databinding.GroupieViewHolder as BaseViewHolder
import store.list.FilterCategory
import store.list.StoreListFilterViewModel
import store.list.StoreListViewModel

class FilterGroupItem(
    val viewModel: StoreListFilterViewModel,
    val filterViewModel: StoreListViewModel
) : BaseBindingItem<ViewDataBinding>() {

    /**
     * Assigned in bind; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CellStoreListFilterGroupBinding
    lateinit var contentBinding: ViewStoreListFilterGroupBinding
    private val contentLayoutId = R.layout.view_store_list_filter_group
    val filterType: FilterCategory = viewModel.filterType
    /**
     * There is one adapter per item, and it is reattached to the nested RecyclerView on every
     * bind, so cells persist across rebinds.
     */
    private val adapter: SectionAdapter<AdapterItem> = SectionAdapter()

    fun setTypes(types: List<AdapterItemBase<*>>) {
        adapter.clear()
        adapter.addAll(types)
        binding.expandableLayout.let {
            // Only an open section gets the post-update pass; a collapsed section stays as it is.
            if (it.isExpanded) it.post(ExpandRunnable(it, 6))
        }
    }

    override fun getLayout(): Int = R.layout.cell_store_list_filter_group

    /**
     * The category is not compared, so any two FilterGroupItem instances count as the same item.
     */
    override fun isSameAs(other: AdapterItemBase<*>): Boolean = other is FilterGroupItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        this.binding = (binding as CellStoreListFilterGroupBinding)
        this.binding.viewModel = viewModel
        // Inflate the group's content layout into the stub
        this.binding.content.viewStub?.let {
            it.layoutResource = contentLayoutId
            it.inflate()
        }

        this.binding.filterHeader.setOnClickListener(
            ClickListener(this, 23)
        )
        this.binding.expandableLayout.let {
            it.post(ExpandRunnable(it, 7))
        }

        viewModel.backClicks.onNext(InstanceHolder)

        // This cast works only after the stub above has inflated; from then on the content binding
        // exists.
        contentBinding = this.binding.content.binding as ViewStoreListFilterGroupBinding
        contentBinding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        contentBinding.recyclerView.adapter = adapter
    }

    override fun createViewHolder(itemView: View): BaseViewHolder<ViewDataBinding> {
        val viewHolder = super.createViewHolder(itemView)
        // The holder is not recyclable, so its inflated content and nested list are never handed
        // to another item.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    /**
     * Passing true gives s_spacing on the left and right, and false gives m_spacing. The top
     * margin is always 0. If the container's layout params are not MarginLayoutParams, nothing
     * changes.
     */
    fun expandWidth(it: Boolean) {
        val parent = this.binding.container
        val px = if (it) R.dimen.s_spacing else R.dimen.m_spacing
        val left = parent.resources.getDimensionPixelOffset(px)
        // Keep the current bottom margin, falling back to the default spacing
        val bottom = (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: parent.resources.getDimensionPixelOffset(R.dimen.m_spacing)
        (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, 0, left, bottom)
    }

}
