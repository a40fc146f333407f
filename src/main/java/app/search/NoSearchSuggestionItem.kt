/*
 * A row for when no suggestion matches. bind sets no binding variable, so what the row shows comes
 * from its layout.
 */
package app.search

import androidx.databinding.ViewDataBinding
import app.binding.NoSearchSuggestionBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class NoSearchSuggestionItem : BaseBindingItem<ViewDataBinding>() {
    override fun getLayout() = R.layout.cell_no_search_suggstion

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as NoSearchSuggestionBinding) {
            root.context.getString(R.string.text_search_no_suggestion)
        }
    }
}
