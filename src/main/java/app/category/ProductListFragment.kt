/*
 * Hosts the gender category selector and routes its view model's streams to the UI. The view model
 * is obtained in onAttach, so viewModelFactory must be assigned before attach. In onViewCreated it
 * subscribes four times. Debounced product-list requests open category results, errors show a
 * retry prompt, and gender selections replace the child category page. The first combined
 * taxonomy, scroll position and selected id emission goes to GenderSelectionHandler. The first
 * three subscriptions go into disposables, which is cleared with the view. The fourth is added to
 * the view model's own disposables instead.
 */
package app.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import binding.FragmentChildCategoryBinding
import app.account.presenter.Taxonomy
import app.category.SelectedCategories as CategoryList
import app.config.NetworkStatusMonitor
import app.config.autoCleared
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.productfilter.SearchSuggestType
import catalogue.gender.GenderIndexResolver
import catalogue.gender.GenderSelectionHandler
import catalogue.gender.GenderSelectorViewModel
import com.dorritor.ja.catalogue.ext.showErrorWithRetry
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProductListFragment : Fragment(), MarkerInterface, Lifecycle {
    lateinit var viewModel: GenderSelectorViewModel

    /**
     * Must be set before onAttach runs, because onAttach builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var navigator: Navigator

    lateinit var networkStateObserver: NetworkStatusMonitor

    /**
     * Assigned in onCreateView, and the error handler reads binding.root from it.
     */
    private var binding by autoCleared<FragmentChildCategoryBinding>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Resolves to null when there are no arguments or the key is absent. GenderIndexResolver
     * receives it as is.
     */
    private val genderArgument: String? by lazy {
        arguments?.getString(ARG_GENDER_KEY)
    }

    /**
     * Defaults to false both when arguments are missing and when the key is absent.
     */
    private val shouldSendEvent: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOULD_SEND_EVENT, false) ?: false
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable when the view is created again on
        // this same fragment instance.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the last emission in a 200 ms quiet window navigates. Two requests 100 ms apart
        // therefore open results once, for the second one.
        viewModel.openProductList
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { item: CategoryList ->
                navigator.openCategoryResults(
                    item.genderId,
                    item.classId,
                    SearchSuggestType.Category,
                    null,
                    item.className,
                    item.genderCode,
                    item.classCode,
                    item.nextCategories
                )
            })
            .addTo(disposables)

        // The error, the root view and the view model go together to showErrorWithRetry, with the
        // view model passed as the retry target.
        viewModel.error()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                showErrorWithRetry(
                    it,
                    binding.root,
                    viewModel,
                    networkStateObserver
                )
            })
            .addTo(disposables)

        // The selected gender's class categories are shown in a page of their own.
        viewModel.genderSelectionSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (facets, genderIndex) ->
                val gender = facets.filterCategories(Taxonomy.GENDER, null)[genderIndex]
                childFragmentManager.commit {
                    // replace keeps only one child page in the container. Its class categories are
                    // filtered by the chosen gender's id and copied into an ArrayList so the
                    // bundle can hold them.
                    replace(R.id.fragment_container, ChildCategoryFragment().apply {
                        arguments = bundleOf(
                            ChildCategoryFragment.ARG_CATEGORIES to ArrayList(facets.filterCategories(Taxonomy.CLASS, gender.id)),
                            ChildCategoryFragment.ARG_GENDER_INDEX to genderIndex
                        )
                    })
                }
            })
            .addTo(disposables)

        val genderIndexResolver = GenderIndexResolver(genderArgument, viewModel)
        val genderSelectionHandler: GenderSelectionHandler =
            GenderSelectionHandler(viewModel, genderIndexResolver)

        // Only the first combined emission is handed to the selection handler
        val treeSub = Observables.combineLatest(
            viewModel.useCase.taxonomy,
            viewModel.useCase.scrollPosition.toObservable(),
            viewModel.useCase.selectedId
        )
            .firstElement()
            .subscribeOn(viewModel.subscribeOnScheduler)
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onSuccess = genderSelectionHandler)
        // Owned by the view model, so this subscription is not cleared in onDestroyView and may
        // outlive the view.
        treeSub.addTo(viewModel.disposables)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Initialize ViewModel scoped to this fragment
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is scoped to this fragment, so a recreated view reuses the same view model
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(GenderSelectorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, leaving attachment to the fragment manager.
        binding = FragmentChildCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun release() {
    }

    override fun refresh() {
    }

    companion object {
        /**
         * Argument keys read by the lazy properties above.
         */
        private const val ARG_GENDER_KEY = "arg_gender_key"
        private const val ARG_SHOULD_SEND_EVENT = "arg_should_send_event"
    }
}
