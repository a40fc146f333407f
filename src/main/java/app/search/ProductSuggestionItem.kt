package app.search

import androidx.databinding.ViewDataBinding
import app.binding.ProductSuggestionBinding
import app.filter.section.KeywordSuggestionModel
import app.filter.ui.SearchViewModel2
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class ProductSuggestionItem(
    private val viewModel: SearchViewModel2,
    private val keywordSuggestion: KeywordSuggestionModel.SuggestionItem
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.cell_product_suggestion

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The layout must generate ProductSuggestionBinding or this cast throws
        // ClassCastException.
        with(binding as ProductSuggestionBinding) {
            item = keywordSuggestion
            // The qualifier picks the item's field; a bare viewModel inside with() would be the
            // binding's own property.
            this.viewModel = this@ProductSuggestionItem.viewModel
            executePendingBindings()
        }
    }

}
