/*
 * A Groupie row that titles a suggestion section with the category or feature tab string, and with
 * an empty title for KEYWORDS.
 */
package app.search

import com.dorritor.kr.catalogue.R
import app.binding.CellSuggestionHeaderBinding
import com.xwray.groupie.databinding.BindableItem

class SuggestionHeaderCell(
    val searchType: SuggestionType,
) : BindableItem<CellSuggestionHeaderBinding>() {

    override fun getLayout(): Int = R.layout.cell_suggestion_header

    override fun bind(viewBinding: CellSuggestionHeaderBinding, position: Int) {
        val binding: CellSuggestionHeaderBinding = viewBinding
        val context = binding.root.context
        // The when covers every enum value, so a new SuggestionType needs its own title here.
        val title = when (searchType) {
            SuggestionType.KEYWORDS -> ""
            SuggestionType.CATEGORY -> context.getString(R.string.text_category)
            SuggestionType.FEATURES -> context.getString(R.string.text_search_feature_tab)
        }
        binding.title.text = title
    }
}
