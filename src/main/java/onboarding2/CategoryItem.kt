/*
 * Groupie view-binding row for one onboarding category: bind hands the category model and the
 * shared view model to the binding and shows the name in bold when the model is selected.
 */
package onboarding2

import android.graphics.Typeface
import android.view.View
import app.binding.CategoryItemBinding
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class CategoryItem(
    private val viewModel: NewOnBoardingViewModel,
    private val item: NewOnboardingCategoryBusinessModel
) : BindableItem<CategoryItemBinding>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_category_item

    /**
     * Any two CategoryItem rows count as having the same content, whatever their models hold.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CategoryItem
    }

    override fun bind(viewBinding: CategoryItemBinding, position: Int) {
        viewBinding.item = item

        val isSelected = item.isSelected

        // The typeface is set on every bind, whether or not the row is selected, because a
        // recycled view keeps the typeface of the row it showed before.
        viewBinding.nameText.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        viewBinding.viewModel = viewModel
    }

    override fun initializeViewBinding(view: View): CategoryItemBinding {
        return CategoryItemBinding.bind(view)
    }
}
