/*
 * Shows one category entry of a keyword suggestion as a list row. bind puts the entry and the
 * shared search view model into the generated binding and flushes it at once, so the row is drawn
 * complete when it first appears.
 */
package app.search

import androidx.databinding.ViewDataBinding
import app.binding.CategorySuggestionBinding
import app.filter.section.KeywordSuggestionModel
import app.filter.ui.SearchViewModel2
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class CategorySuggestionItem(
    private val viewModel: SearchViewModel2,
    private val categorySuggestion: KeywordSuggestionModel.CategoryEntry
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.cell_category_suggestion

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast holds only while getLayout's layout generates a CategorySuggestionBinding, so
        // these two must change together.
        with(binding as CategorySuggestionBinding) {
            item = categorySuggestion
            this.viewModel = this@CategorySuggestionItem.viewModel
            executePendingBindings()
        }
    }

}
