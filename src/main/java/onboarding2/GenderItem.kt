/*
 * Checkable gender row: bind hands the gender model and the view model to the data binding and
 * shows the label in bold when the model is selected.
 */
package onboarding2

import android.graphics.Typeface
import app.binding.ProductCheckBindingBase
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.model.NewOnboardingGenderBusinessModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class GenderItem(
    private val item: NewOnboardingGenderBusinessModel,
    private val viewModel: NewOnBoardingViewModel
) : BindableItem<ProductCheckBindingBase>() {
    override fun getLayout(): Int = R.layout.cell_new_onboarding_gender_item

    /**
     * Identity is model equality, so a change in selection replaces the row instead of rebinding
     * it in place.
     */
    override fun isSameAs(other: Item<*>) = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is GenderItem && other.item == item
    }

    override fun bind(viewBinding: ProductCheckBindingBase, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.item = item

        val isSelected = item.isSelected

        // The style is set both ways on every bind, so a recycled row drops bold left over from an
        // earlier row.
        viewBinding.textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)

        // Applies the data-binding values at once, instead of waiting for the next frame.
        viewBinding.executePendingBindings()
    }
}
