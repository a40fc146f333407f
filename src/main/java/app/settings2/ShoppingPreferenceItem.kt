package app.settings2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CellShoppingPreferenceItemBinding
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.OnboardingStep
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import onboarding2.FashionTasteHeaderItem

/**
 * One section of the shopping preference settings ([step]: gender, category or fashion taste):
 * its question, its error text and its choices, built from the view model's rows.
 */
class ShoppingPreferenceItem(
    private val viewModel: NewOnBoardingViewModel,
    private val step: OnboardingStep
) : BindableItem<CellShoppingPreferenceItemBinding>() {

    /** The section's choices; a fashion taste section holds one header per chosen gender. */
    val childAdapter = GroupAdapter<GroupieViewHolder>()

    /** The section's views while it is bound. */
    var itemBinding: CellShoppingPreferenceItemBinding? = null
        private set

    override fun getLayout(): Int = R.layout.cell_shopping_preference_item

    override fun isSameAs(other: Item<*>): Boolean = other is ShoppingPreferenceItem && other.step == step

    override fun bind(viewBinding: CellShoppingPreferenceItemBinding, position: Int) {
        itemBinding = viewBinding
        viewBinding.title.setText(step.message)
        viewBinding.recyclerView.apply {
            val context = context
            layoutManager = if (step == OnboardingStep.FASHION_TASTE) {
                LinearLayoutManager(context)
            } else {
                GridLayoutManager(context, 2).also { it.spanSizeLookup = childAdapter.spanSizeLookup }
            }
            adapter = childAdapter
            itemAnimator = null
        }
        refresh()
    }

    /** Rebuilds the choices from the view model and hides the error text. */
    fun refresh() {
        itemBinding?.errorText?.visibility = View.GONE
        val items: List<Item<*>> = when (step) {
            OnboardingStep.GENDER -> viewModel.categories.mapIndexed { index, gender ->
                PreferenceChoiceItem(gender.genderName, gender.isSelected) { viewModel.onGenderClick(index) }
            }
            OnboardingStep.CATEGORY -> viewModel.categoryList.mapIndexed { index, category ->
                PreferenceChoiceItem(category.categoryName, category.isSelected) { viewModel.onCategoryClick(index) }
            }
            OnboardingStep.FASHION_TASTE -> viewModel.selectedFashionTastes.map { FashionTasteHeaderItem(it, viewModel) }
            else -> emptyList()
        }
        childAdapter.update(items)
    }

    /** Empties the section (while no gender is chosen it offers nothing). */
    fun release() {
        itemBinding?.errorText?.visibility = View.GONE
        childAdapter.clear()
    }
}
