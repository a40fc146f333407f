/*
 * Runs the product search screen. onAttach fetches the view models, and on first creation a search
 * contents child is added. onViewCreated binds those view models to the layout and wires their Rx
 * streams to one another, to the keyboard, to the text field and to the navigator. A back-press
 * handler steps back through search states held in those view models before letting the press pass
 * on. Every subscription goes into one CompositeDisposable that onDestroyView clears, so each new
 * view subscribes afresh.
 */
package productsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.config.preventDoubleClick
import app.filter.ui.SearchViewModel
import app.filter.ui.SearchViewModel2
import app.home2.HomeNavViewModel
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.productlist2.SearchViewModel as KeywordProductListViewModel
import app.search.SearchContentsFragment
import app.search.SearchTab
import app.productfilter.SearchSuggestType
import app.binding.FragmentProductSearchBinding
import com.dorritor.ja.catalogue.ext.addBackPressAction
import com.dorritor.ja.catalogue.ext.applyTransitionName
import com.dorritor.ja.catalogue.ext.getBooleanValue
import com.dorritor.ja.catalogue.ext.hideKeyboard
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ProductSearchFragment :
    Fragment(),
    MarkerInterface,
    Lifecycle {

    /**
     * Assigned in onCreateView; onViewCreated and the stream callbacks read it, so they depend on
     * that assignment having happened.
     */
    var binding: FragmentProductSearchBinding by autoCleared()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    private lateinit var viewModel: SearchViewModel
    private lateinit var contentsViewModel: SearchViewModel2
    private lateinit var keywordProductListViewModel: KeywordProductListViewModel
    private lateinit var globalNavigationViewModel: HomeNavViewModel
    private lateinit var storeSelectionViewModel: StoreSelectionViewModel
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the arguments are read once and cached; the as? cast yields null when the argument
     * is absent or of another type.
     */
    private val presetAggregations: KeywordProductListViewModel.PresetAggregations? by lazy { arguments?.getSerializable(EXTRA_PRESET_AGGREGATIONS) as? KeywordProductListViewModel.PresetAggregations }
    /**
     * getString's default covers a missing key and the elvis covers null arguments, so both fall
     * back to the HOME key.
     */
    private val uniqueKey by lazy { arguments?.getString(EXTRA_UNIQUE_KEY, SearchTab.HOME.key) ?: SearchTab.HOME.key }

    companion object {
        private const val EXTRA_UNIQUE_KEY = "unique_key"
        private const val EXTRA_PRESET_AGGREGATIONS = "preset_aggregations"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view models below are fetched here, before onCreate and onViewCreated read the
        // lateinit fields.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        contentsViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel2::class.java)
        keywordProductListViewModel = ViewModelProvider(this, viewModelFactory).get(KeywordProductListViewModel::class.java)
        storeSelectionViewModel = ViewModelProvider(this, viewModelFactory).get(StoreSelectionViewModel::class.java)
        // Scoped to the activity, unlike the other four, so this instance is shared with other
        // fragments of the same activity.
        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns true when the press is consumed. With from_deep_link set, nothing happens and
        // the press passes on. Otherwise a shown query is cleared and consumed. Failing that, a
        // loading result list is stopped and consumed.
        addBackPressAction {
            var handled = false
            if (arguments?.getBoolean("from_deep_link") != true) {
                // The loading flag is reset whether or not the press ends up consumed.
                if (getBooleanValue(contentsViewModel.isLoading)) {
                    contentsViewModel.isLoading.set(false)
                }
                if (getBooleanValue(contentsViewModel.hasQuery)) {
                    contentsViewModel.hasQuery.set(false)
                    handled = true
                } else {
                    // Existing results flip hasQuery back to true and drop the results flag, but
                    // the press is consumed only if the list was also loading.
                    if (keywordProductListViewModel.hasSearchResults) {
                        contentsViewModel.hasQuery.set(true)
                        keywordProductListViewModel.hasSearchResults = false
                    }
                    if (getBooleanValue(keywordProductListViewModel.loading)) {
                        keywordProductListViewModel.loading.set(false)
                        // An empty query is pushed after loading stops.
                        keywordProductListViewModel.queryRelay.onNext("")
                        handled = true
                    }
                }
            }
            handled
        }

        // Only on first creation; after recreation the child manager restores the child itself,
        // and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = SearchContentsFragment()
            fragment.arguments = Bundle().apply {
                putString("parent_type", uniqueKey)
            }
            childFragmentManager.commit {
                add(R.id.container, fragment, null)
                // Puts the child transaction on the child back stack.
                addToBackStack(null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment attaches the returned root
        // itself.
        binding = FragmentProductSearchBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        // These transition names let shared-element transitions match the search bar and hint
        // across screens.
        binding.searchView.root.applyTransitionName("search_bar")
        binding.searchView.searchEditText.applyTransitionName("search_hint")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.vm = viewModel
        binding.contentsViewModel = contentsViewModel
        binding.keywordProductListViewModel = keywordProductListViewModel

        doubleClickPreventer.observeDebounced()
            .addTo(disposables)

        // Auto-focus happens only on a blank entry. When a preset is passed, the field is filled
        // from it below, so no keyboard is raised.
        if (presetAggregations == null && viewModel.queryText.get().isNullOrEmpty()) {
            binding.searchView.searchEditText.requestFocus()
            val activity = requireActivity()
            val searchEditText = binding.searchView.searchEditText
            // ウィンドウにフォーカスがある場合のみソフトキーボードを表示する
            val currentFocus = activity.currentFocus
            if (currentFocus != null && currentFocus.windowToken != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(searchEditText, 0)
            }
        }

        viewModel.selectedKeywordSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { contentsViewModel.updateQuery(SearchSuggestType.Keyword, it) }
            .addTo(disposables)

        contentsViewModel.submitQueries
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                binding.searchView.searchEditText.setText(it)
                // Moves the cursor to the end of the pushed text; for "shoes" the selection index
                // is 5.
                binding.searchView.searchEditText.setSelection(it.length)
            }
            .addTo(disposables)

        viewModel.closeKeyboard
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requireActivity().hideKeyboard() }
            .addTo(disposables)

        viewModel.retrySignal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { navigator.openOpFragment() }
            .addTo(disposables)

        // This stream has no observeOn, so onBackPressed runs on whatever thread emits.
        viewModel.clearSignal
            .subscribeBy { requireActivity().onBackPressed() }
            .addTo(disposables)

        // Repeated equal keywords submit once, for example "shoes" then "shoes". After a
        // resubscription the first value passes again.
        viewModel.keywordSubject
            .distinctUntilChanged()
            .subscribeBy { contentsViewModel.submitSearch(it) }
            .addTo(disposables)

        // Applied once per screen: when FragNav attaches the search again, the view model still holds the query.
        presetAggregations?.takeIf { keywordProductListViewModel.query.isEmpty() }?.let { aggregations ->
            viewModel.queryText.set(aggregations.query)
            // The preset is stored before submitQuery so that the submission can see it.
            keywordProductListViewModel.presetAggregations = aggregations
            keywordProductListViewModel.submitQuery(SearchSuggestType.Other, aggregations.query)
        }

        // The double-click filter comes first. The debounce then lets through only the last event
        // of a burst whose gaps are under 400 ms. The dialog opens only when the screen is not the
        // HOME tab.
        keywordProductListViewModel.priceSelectEvents
            .observeOn(AndroidSchedulers.mainThread())
            .preventDoubleClick(doubleClickPreventer)
            .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeBy {
                if (uniqueKey != SearchTab.HOME.key) {
                    navigator.openNavigationDialog(initialGender = "")
                }
            }
            .addTo(disposables)

        // Called with false on every view creation.
        storeSelectionViewModel.storeSelectionUseCase.update(false)
    }

    // Cleared with the view: onViewCreated subscribes again when FragNav attaches this screen again.
    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable for the next onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        // Hides the keyboard on every resume, including after the auto-focus in onViewCreated.
        activity?.hideKeyboard()
        // Passes -1 instead of a real tab index.
        globalNavigationViewModel.notifyTabIndex(-1)
        super.onResume()
    }

    /**
     * refresh and release do nothing, and isEnabled always reports false.
     */
    override fun refresh() {}
    override fun release() {}
    override fun isEnabled(): Boolean = false
}
