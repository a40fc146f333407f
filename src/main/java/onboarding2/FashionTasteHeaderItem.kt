/*
 * Header row for one group of fashion tastes: it shows the pair's first value as the title and a
 * nested three-column grid of FashionTasteItem cells built from the pair's list. Each cell
 * receives the title as its gender.
 */
package onboarding2

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FashionTasteHeaderBinding
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FashionTasteHeaderItem(
    private val item: Pair<String, List<NewOnboardingFashionTasteBusinessModel>>,
    private val viewModel: NewOnBoardingViewModel
) : BindableItem<FashionTasteHeaderBinding>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_fashion_taste_header_item
    /**
     * One adapter lives as long as this item and is reused on every bind; childAdapter exposes it.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /** The grid's adapter, for the screen to redraw one taste of this header. */
    val childAdapter: GroupAdapter<GroupieViewHolder>
        get() = adapter

    /**
     * Identity and content both compare the whole pair, so a header whose list changed counts as a
     * different item, not an updated one.
     */
    override fun isSameAs(other: Item<*>) = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FashionTasteHeaderItem && other.item == item
    }

    override fun bind(viewBinding: FashionTasteHeaderBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.title.text = item.first

        val view = viewBinding.recyclerView
        val context = view.context
        val layoutManager = GridLayoutManager(context, 3)
        // The grid takes span sizes from the adapter, so each child item's span setting is
        // honoured.
        layoutManager.spanSizeLookup = adapter.spanSizeLookup

        view.layoutManager = layoutManager
        view.adapter = adapter
        // With no item animator, changes to the grid cells appear without animation.
        view.itemAnimator = null

        val items = item.second.map {
            FashionTasteItem(item.first, it, viewModel)
        }
        // Clearing first keeps a rebind from adding a second copy of the cells to the reused
        // adapter.
        adapter.clear()
        adapter.addAll(items)
    }
}
