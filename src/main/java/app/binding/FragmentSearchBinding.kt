package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.filter.ui.SearchViewModel2
import app.productfilter.SearchSuggestionViewModel
import app.productlist2.SearchViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of fragment_search: the search bar with its text field, and the container that
 * SearchFragment puts the product list into. The three view models are held for the screen; no
 * view reads them yet.
 */
class FragmentSearchBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * The included search bar: only its text field is used.
     */
    class SearchBar(val root: View) {
        val searchText: EditText = root.findViewById(R.id.search_text)
    }

    val searchBar: SearchBar = SearchBar(root.findViewById(R.id.search_bar))

    val container: FrameLayout = root.findViewById(R.id.container)

    var viewModel: SearchSuggestionViewModel? = null

    var contentsViewModel: SearchViewModel2? = null

    var keywordProductListViewModel: SearchViewModel? = null

    init {
        root.setTag(null)
        root.setTag(R.id.dataBinding, this)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {

        /**
         * Inflates fragment_search; with attachToParent the view is also added to parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding {
            val root = inflater.inflate(R.layout.fragment_search, parent, false)
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            return FragmentSearchBinding(root, null)
        }
    }
}
