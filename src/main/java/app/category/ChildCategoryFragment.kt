/*
 * Shows a grid of class categories for one gender and turns a tap into a category selection. The
 * list and the gender index come from the arguments. The view model is scoped to the parent
 * fragment, so every fragment under that parent shares one instance and its event stream. A tap
 * finds the gender by index, collects the tapped class's child categories, stores a depth-1
 * history entry, sends the selection and logs an analytics event, in that order.
 */
package app.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.account.presenter.Taxonomy
import app.config.autoCleared
import app.filter.section.CategoryBusinessModel
import app.filter.section.HistoryType
import app.filter.section.SearchHistory
import app.injection.MarkerInterface
import catalogue.gender.GenderSelectorViewModel
import com.quamenix.design.paging.PagingAdapter
import binding.FragmentChildCategoryContentBinding
import com.dorritor.kr.catalogue.R

class ChildCategoryFragment : Fragment(), MarkerInterface {

    /**
     * Must be set before onAttach, which reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var categoryViewModel: GenderSelectorViewModel

    private var binding: FragmentChildCategoryContentBinding by autoCleared()

    private val categories: ArrayList<CategoryBusinessModel> by lazy {
        arguments?.getSerializable(ARG_CATEGORIES) as ArrayList<CategoryBusinessModel>
    }
    /**
     * requireArguments throws when there are no arguments; a missing key reads as 0, the first
     * gender.
     */
    private val genderIndex: Int by lazy { requireArguments().getInt(ARG_GENDER_INDEX) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so the shared instance exists before the view is built.
        categoryViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentChildCategoryContentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The column count comes from a resource, so it can differ by configuration. The factory
        // is wrapped in PagingAdapter by the trailing let.
        val childCategoryAdapter = CategorySearchItemFactory(
            spanCount = resources.getInteger(R.integer.product_search_category_list_column_num),
            recyclerView = binding.list
        ) { classCategory: CategoryBusinessModel ->
            val viewModel = categoryViewModel
            // A null parentId lets filterCategories keep every gender node, so genderIndex indexes
            // the full list; for example, index 1 picks the second gender. When the taxonomy is
            // null, the tap does nothing.
            viewModel.taxonomy?.filterCategories(Taxonomy.GENDER, null)?.get(genderIndex)?.let { gender ->
                val childCategories = viewModel.taxonomy
                    ?.filterCategories(Taxonomy.CATEGORY, classCategory.id)
                    .orEmpty()
                val selection = CategorySelection(gender, classCategory, childCategories)
                val history = SearchHistory(
                    type = HistoryType.CATEGORY,
                    genderTaxonomy = gender.name?.let { SearchHistory.TaxonomyItem(gender.id, it, gender.key) },
                    classTaxonomy = classCategory.name?.let {
                        SearchHistory.TaxonomyItem(classCategory.id, it, classCategory.key)
                    },
                    depth = 1
                )
                viewModel.searchHistoryUseCase.addSearchHistory(history)
                viewModel.categorySelectedEvent.send(selection)
                viewModel.analyticsManager.sendEvent(
                    "search_by_category",
                    "search_by_category",
                    "click_category",
                    classCategory.name
                )
            }
        }.let(::PagingAdapter)


        with(childCategoryAdapter) {
            setUpRecyclerView(binding.list)
            setItems(categories, true)
        }
    }

    companion object {
        const val ARG_CATEGORIES = "args_categories"
        const val ARG_GENDER_INDEX = "args_gender_index"

    }
}
