/*
 * Hosts the search screen and connects its view models to the layout and to navigation. Three view
 * models are scoped to this fragment and one navigation view model is scoped to the activity; all
 * four are fetched in onAttach, before onCreate and onViewCreated read them. onViewCreated
 * subscribes to the suggestion view model's signals and turns them into query updates, search-bar
 * text changes, keyboard hiding and navigator calls. A back-press action clears search state one
 * step per press before falling back to popping the child back stack. On first creation a
 * ProductListFragment is added as a child.
 */
package app.search2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSearchBinding
import app.category.ProductListFragment
import app.config.autoCleared
import app.filter.ui.SearchViewModel2
import app.home2.HomeNavViewModel
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.productfilter.SearchSuggestType
import app.productfilter.SearchSuggestionViewModel
import app.productlist2.SearchViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import com.dorritor.ja.catalogue.ext.addBackPressAction
import com.dorritor.ja.catalogue.ext.getBooleanValue
import com.dorritor.ja.catalogue.ext.hideKeyboard
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class SearchFragment : Fragment(), MarkerInterface, Lifecycle {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onAttach; onCreate's back action, onViewCreated and onPause all read these, so
     * they are never touched before attach.
     */
    private lateinit var viewModel: SearchSuggestionViewModel
    private lateinit var contentsViewModel: SearchViewModel2
    private lateinit var keywordProductListViewModel: SearchViewModel
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private lateinit var globalNavigationViewModel: HomeNavViewModel

    private var binding: FragmentSearchBinding by autoCleared()
    /**
     * Holds every subscription made in onViewCreated; clear() rather than dispose() keeps it
     * reusable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping subscriptions before the view goes away stops signals from writing into a
        // binding that no longer exists.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        activity?.hideKeyboard()
        globalNavigationViewModel.notifyTabIndex(-1)

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.contentsViewModel = contentsViewModel
        binding.keywordProductListViewModel = keywordProductListViewModel

        // Submitted suggestion text becomes a Keyword-typed query on the contents view model.
        viewModel.submitSignal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                contentsViewModel.updateQuery(SearchSuggestType.Keyword, it)
            })
            .addTo(disposables)

        // Moving the cursor to the text length puts it after the last character, e.g. "shoes"
        // leaves it at 5.
        contentsViewModel.submitQueries
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                binding.searchBar.searchText.setText(it)
                binding.searchBar.searchText.setSelection(it.length)
            })
            .addTo(disposables)

        viewModel.closeKeyboard
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                requireActivity().hideKeyboard()
            })
            .addTo(disposables)

        viewModel.closeSignal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openOpFragment()
            })
            .addTo(disposables)

        // No observeOn here or on textSignal, so these callbacks run on whatever thread the signal
        // emits on.
        viewModel.clearSignal
            .subscribeBy(onNext = {
                requireActivity().onBackPressed()
            })
            .addTo(disposables)

        // Consecutive equal values are dropped, so "a", "a", "ab" submits only "a" then "ab".
        viewModel.textSignal
            .distinctUntilChanged()
            .subscribeBy(onNext = { text ->
                contentsViewModel.submitSearch(text)
            })
            .addTo(disposables)

        // subscribeOn only moves the subscription to the io scheduler; the navigation call still
        // runs on the main thread.
        viewModel.resetSignal
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                navigator.openProductSearchResults(null, false)
            })
            .addTo(disposables)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as owner ties the instance to the fragment, so it survives configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchSuggestionViewModel::class.java)
        contentsViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel2::class.java)
        keywordProductListViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        globalNavigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HomeNavViewModel::class.java)
    }

    override fun isEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns true when a step handled the press. Steps run in order, and each later step runs
        // only if no earlier one set isActionDone.
        addBackPressAction {
            var isActionDone = false

            // Resetting the loading flag does not consume the back press.
            with(contentsViewModel.isLoading) {
                if (this.getBooleanValue()) {
                    this.set(false)
                }
            }

            // An active query is cleared first: with hasQuery true, one press sets it false and
            // stops there.
            with(contentsViewModel.hasQuery) {
                if (this.getBooleanValue()) {
                    this.set(false)
                    isActionDone = true
                }
            }

            with(keywordProductListViewModel) {
                if (!isActionDone) {
                    // Shown keyword results are dismissed and the query flag restored, but the
                    // press is not consumed by this alone.
                    if (hasSearchResults) {
                        contentsViewModel.hasQuery.set(true)
                    }

                    if (hasSearchResults) {
                        hasSearchResults = false
                    }

                    // An in-progress keyword load is stopped and an empty query is pushed into
                    // queryRelay; this consumes the press.
                    with(this.loading) {
                        if (this.getBooleanValue()) {
                            this.set(false)
                            queryRelay.onNext("")
                            isActionDone = true
                        }
                    }

                    if (!isActionDone) {
                        // Only when no search state was reset does the press pop a child fragment.
                        if (childFragmentManager.backStackEntryCount > 0) {
                            viewModel.loading.set(false)
                            childFragmentManager.popBackStack()
                            isActionDone = true
                        }
                    }
                }
            }
            return@addBackPressAction isActionDone
        }
        // Skipped on recreation because the child fragment manager restores its own fragments,
        // which prevents a second list.
        if (savedInstanceState == null) {
            this.childFragmentManager
                .beginTransaction()
                .add(R.id.container, ProductListFragment().apply {
                    arguments = Bundle().apply {
                        putString("arg_gender_key", null)
                        putBoolean("arg_should_send_event", true)
                    }
                })
                .commit()
        }
    }

    /**
     * These Lifecycle callbacks do nothing for this screen.
     */
    override fun refresh() {}

    override fun release() {}

    override fun onShown() {}

    override fun onHidden() {}
}
