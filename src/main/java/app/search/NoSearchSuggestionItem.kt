package app.search

import androidx.databinding.ViewDataBinding
import app.binding.NoSearchSuggestionBinding
import com.dorritor.kr.catalogue.R
import bindingitem.BaseBindingItem

/**
 * Has no fields and sets nothing on the binding, so the cell is defined by its layout alone.
 */
class NoSearchSuggestionItem : BaseBindingItem() {
    override fun getLayoutRes() = R.layout.cell_no_search_suggstion

    override fun bindView(binding: ViewDataBinding, position: Int) {
        with(binding as NoSearchSuggestionBinding) {
            root.context.getString(R.string.text_search_no_suggestion)
        }
    }
}
