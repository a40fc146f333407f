/*
 * Renders the flower restrictions section as a Groupie data-binding item. CartAddedDialog fills
 * its nested adapter and, once bind has run, resizes it through the binding that bind stores.
 */
package cartadded

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.kr.catalogue.R
import app.binding.CellFlowerAddToCartSectionBinding
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import com.xwray.groupie.databinding.BindableItem as BindableAdapterItem
import app.catalogue.CatalogueViewModel

class FlowerCartSection(val viewModel: CatalogueViewModel) : BindableAdapterItem<CellFlowerAddToCartSectionBinding>() {
    var binding: CellFlowerAddToCartSectionBinding? = null
    val flowerRestrictionsSectionAdapter = SectionAdapter<AdapterItem>()

    override fun getLayout(): Int {
        return R.layout.cell_flower_add_to_cart_section
    }

    /**
     * Identity depends on the view models' flagField, while hasSameContentAs treats every
     * FlowerCartSection as unchanged content.
     */
    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        return other is FlowerCartSection && other.viewModel.flagField == viewModel.flagField
    }

    override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
        return other is FlowerCartSection
    }

    /**
     * Keeps the binding so the dialog can resize the section; it stays null until the first bind,
     * and the nested adapter is shown in a vertical list.
     */
    override fun bind(viewBinding: CellFlowerAddToCartSectionBinding, position: Int) {
        this.binding = viewBinding.also {
            it.viewModel = viewModel
            it.flowerRestrictionsRecyclerView.also { view ->
                view.layoutManager = LinearLayoutManager(view.context)
                view.adapter = flowerRestrictionsSectionAdapter
            }
        }
    }
}
