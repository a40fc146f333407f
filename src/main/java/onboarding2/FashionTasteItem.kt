/*
 * One cell in the fashion taste grid: bind hands the taste model, the gender string given by its
 * header, and the shared view model to the binding.
 */
package onboarding2

import app.binding.ProductListItemBindingBase
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FashionTasteItem(
    private val gender: String,
    private val item: NewOnboardingFashionTasteBusinessModel,
    private val viewModel: NewOnBoardingViewModel
) :
    BindableItem<ProductListItemBindingBase>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_fashion_taste_item

    /**
     * Identity is model equality, so an edited model is treated as a new cell that replaces the
     * old one, not as an update to it.
     */
    override fun isSameAs(other: Item<*>) = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FashionTasteItem && other.item == item
    }

    override fun bind(viewBinding: ProductListItemBindingBase, position: Int) {
        viewBinding.item = item
        // The gender is the header's title string, passed unchanged to every cell of that header.
        viewBinding.gender = gender
        viewBinding.viewModel = viewModel
    }
}
