/*
 * Shows one keyword entry of a keyword suggestion as a row. Binding sets the entry and the search
 * view model, then flushes at once so a recycled row never shows the previous keyword.
 */
package app.search

import androidx.databinding.ViewDataBinding
import app.binding.KeywordSuggestionBinding
import app.filter.section.KeywordSuggestionModel
import app.filter.ui.SearchViewModel2
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class KeywordSuggestionItem(
    private val viewModel: SearchViewModel2,
    private val keywordSuggestion: KeywordSuggestionModel.KeywordEntry
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.cell_keyword_suggestion

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast requires cell_keyword_suggestion to generate KeywordSuggestionBinding, so the
        // layout and this class must change together.
        with(binding as KeywordSuggestionBinding) {
            item = keywordSuggestion
            this.viewModel = this@KeywordSuggestionItem.viewModel
            executePendingBindings()
        }
    }

}
