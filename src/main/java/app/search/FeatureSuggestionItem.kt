/*
 * Shows one feature entry of a keyword suggestion as a row. Unlike the sibling items, it binds
 * through ItemTextBinding and passes the view model under the variable name detail.
 */
package app.search

import androidx.databinding.ViewDataBinding
import app.binding.ItemTextBinding
import app.filter.section.KeywordSuggestionModel
import app.filter.ui.SearchViewModel2
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class FeatureSuggestionItem(
    private val viewModel: SearchViewModel2,
    private val keywordSuggestion: KeywordSuggestionModel.FeatureEntry
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.cell_feature_suggestion

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Casting to ItemTextBinding requires cell_feature_suggestion to generate that binding
        // class; any other class throws here.
        with(binding as ItemTextBinding) {
            item = keywordSuggestion
            detail = viewModel
            executePendingBindings()
        }
    }

}
