/*
 * Shows one tab of search suggestions as a Groupie list, with the tab's kind read from the
 * arguments that the pager adapter sets. The view model comes from the grandparent fragment in
 * onAttach. onViewCreated subscribes to its suggestion stream and rebuilds the whole section on
 * each emission. The subscription reads searchType, so onCreate must have run first. Subscriptions
 * and the view binding are released in onDestroyView.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSearchSuggestionBinding
import app.filter.section.KeywordSuggestionModel
import app.filter.ui.SearchViewModel2
import app.injection.MarkerInterface
import com.lansano.otpublishers.headless.Internal.Helper.e_2
import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class SearchSuggestionFragment : Fragment(), MarkerInterface {

    private lateinit var searchType: SuggestionType
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SearchViewModel2
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses rely on being called
     * inside that window.
     */
    private var binding: FragmentSearchSuggestionBinding? = null
    private val disposables = CompositeDisposable()
    /**
     * One section lives as long as the fragment and is added to a fresh GroupAdapter each time the
     * view is created.
     */
    private val adapter = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the cast of null to the non-null SuggestionType throws.
        searchType = arguments?.getSerializable("search_suggestion_items") as SuggestionType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflaterContext = FragmentSearchSuggestionBinding.inflate(LayoutInflater.from(context), container, false)
        binding = inflaterContext
        return inflaterContext.root
    }

    override fun onDestroyView() {
        disposables.clear()
        // Drops the RecyclerView's hold on the adapter before the binding reference is cleared.
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is shared with the grandparent fragment
        val fragment = requireParentFragment().requireParentFragment()
        viewModel = ViewModelProvider(fragment, viewModelFactory).get(SearchViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission must be a Pair whose second value is a KeywordSuggestionModel; any other
        // shape fails the casts inside onNext.
        e_2.p(
                    viewModel.useCase16.suggestions(),
                    "viewModel.suggestions().\u2026dSchedulers.mainThread())"
                ).subscribeBy(
                onNext = {
                    val itemList = ArrayList<BindableItem<*>>()
                    ((it as Pair<*, *>).second as KeywordSuggestionModel).run {
                        // The keywords tab shows keywords and then headed category and feature
                        // sections, while the other tabs show only their own entries. For example,
                        // no keywords, two categories and no features give: no-result row,
                        // category header, two category rows, feature header, no-result row.
                        when (searchType) {
                            SuggestionType.KEYWORDS -> {
                                if (keywords.isNullOrEmpty()) {
                                    itemList.add(NoSearchSuggestionItem())
                                } else {
                                    itemList.addAll(keywords?.map {
                                        KeywordSuggestionItem(
                                            viewModel,
                                            it
                                        )
                                    }.orEmpty())
                                }
                                itemList.add(SuggestionHeaderCell(SuggestionType.CATEGORY))
                                addCategoryItems(itemList, categories)
                                itemList.add(SuggestionHeaderCell(SuggestionType.FEATURES))
                                addFeatureItems(itemList, features)
                            }
                            SuggestionType.CATEGORY -> addCategoryItems(itemList, categories)
                            SuggestionType.FEATURES -> addFeatureItems(itemList, features)
                        }
                    }
                    adapter.clear()
                    adapter.update(itemList, true)
                }
            ).addTo(disposables)

        // A new GroupAdapter is built for each view, holding the single long-lived section.
        val sectionAdapter = GroupAdapter<GroupieViewHolder>()
        sectionAdapter.add(adapter)
        binding!!.recyclerView.adapter = sectionAdapter
    }

    /**
     * Appends one row per entry, or a single no-result row when the list is null or empty;
     * addFeatureItems follows the same rule for features.
     */
    private fun addCategoryItems(itemList: ArrayList<BindableItem<*>>, categories: List<KeywordSuggestionModel.CategoryEntry>?) {
        if (categories.isNullOrEmpty()) {
            itemList.add(NoSearchSuggestionItem())
        } else {
            itemList.addAll(categories?.map { CategorySuggestionItem(viewModel, it) }.orEmpty())
        }
    }

    private fun addFeatureItems(itemList: ArrayList<BindableItem<*>>, features: List<KeywordSuggestionModel.FeatureEntry>?) {
        if (features.isNullOrEmpty()) {
            itemList.add(NoSearchSuggestionItem())
        } else {
            itemList.addAll(features?.map { FeatureSuggestionItem(viewModel, it) }.orEmpty())
        }
    }
}
