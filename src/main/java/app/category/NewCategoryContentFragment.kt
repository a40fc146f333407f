/*
 * Shows the category browse screen for one gender, which is read from the fragment arguments. The
 * screen has two lists fed by PagingAdapters: top categories, and the subcategories of the
 * selected category. onAttach must run first to obtain the view models. onViewCreated then builds
 * both adapters, subscribes on the main thread to the view model's error, categories,
 * clickedCategory and destination streams, and starts the load. Tapping a category that has
 * subcategories moves the selection and swaps the subcategory list; otherwise a web destination
 * opens as a page. Category destinations go through a deep-link router, and onDestroyView drops
 * all subscriptions and the dialog.
 */
package app.category

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker2
import app.api.ApiEndpoint
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.kr.catalogue.R
import app.config.AppStateBase
import app.config.DeepLinkRouter2 as DeepLinkRouter
import app.config.autoCleared
import app.catalogue.content.CategoryDestination
import app.catalogue.content.WebDestination
import binding.FragmentNewCategoryContentBinding
import decoration.SpacingItemDecoration
import app.home3.DeepLinkHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.home2.HomePresenter
import app.injection.MarkerInterface
import app.navigation.Navigator
import paging.adapter.CompletedState
import paging.adapter.PagingFailure
import app.data.RegionInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as AppSchedulers
import catalogue.gender.CategorySearchViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

class NewCategoryContentFragment : Fragment(), MarkerInterface {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var featureFlagsConfiguration: AppStateBase
    @Inject
    lateinit var endpoint: ApiEndpoint
    @Inject
    lateinit var apiParameter: RegionInfo
    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    /**
     * Built on the first error and reused for later ones; reset to null in onDestroyView so a
     * recreated view builds a fresh one.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds every subscription made in onViewCreated. It is cleared rather than disposed, so the
     * same container can be reused when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onAttach, which has to happen before onViewCreated reads it.
     */
    lateinit var viewModel: CategorySearchViewModel
    lateinit var homeUriListenerViewModel: HomePresenter

    private var binding by autoCleared<FragmentNewCategoryContentBinding>()

    /**
     * A missing argument or key yields "", which is then both passed to loadCategories and
     * compared with result.gender.
     */
    private val gender: String
        get() = arguments?.getString("args_gender") ?: ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val subCategoryFactory = SubCategorySearchCellFactory(resources, viewModel)
        val subCategoryAdapter = PagingAdapter(subCategoryFactory)
        with(subCategoryAdapter) {
            placeholderCount = 8
            applyStatus(CompletedState(), true)
            setUpRecyclerView(binding.listSubCategory)
        }

        // Read from an integer resource, so the value can differ per configuration; the factory
        // reports the same number as its span count.
        var columnCount = resources.getInteger(R.integer.product_search_category_list_column_num)
        val categoryFactory = CategoryItemFactory(columnCount, viewModel)
        val categoryAdapter = PagingAdapter(categoryFactory)
        with(categoryAdapter) {
            placeholderCount = 16
            applyStatus(CompletedState(), true)
            setUpRecyclerView(binding.listCategory)
        }


        // dp 8
        val offset = (8F * resources.displayMetrics.density).toInt()

        // The offset is 8 dp in pixels, truncated: at density 2.75 that gives 22 px. Only the
        // subcategory list gets this spacing.
        val subCategoryDecoration = SpacingItemDecoration(offset)
        binding.listSubCategory.addItemDecoration(subCategoryDecoration)

        // On each error, the same dialog is shown again, and both lists switch to a PagingFailure
        // status. Retry reloads with the same gender.
        viewModel.error()
            .observeOn(AppSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (alertDialog == null) {
                        val msg = requireContext().getString(R.string.text_app_error_general) + "\nOS: Offline"
                        val builder = AlertDialog.Builder(requireContext(), R.style.CustomDialog).apply {
                            setTitle(R.string.text_system_error)
                            setMessage(msg)
                            setPositiveButton(R.string.text_retry) { _, _ ->
                                viewModel.loadCategories(gender)
                            }
                            setNegativeButton(R.string.text_ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                        }
                        alertDialog = builder.create()
                        // The show listener does nothing.
                        alertDialog!!.setOnShowListener { }
                    }
                    alertDialog!!.show()
                    categoryAdapter.applyStatus(PagingFailure(0), true)
                    subCategoryAdapter.applyStatus(PagingFailure(0), true)
                }
            ).addTo(disposables)

        // When the result is for this fragment's gender, result.selectedPosition is marked and its
        // subcategories are shown; otherwise index 0 is. For example, result gender "men" against
        // fragment gender "women" selects the first category. Both branches index the list
        // directly, so it must be non-empty and selectedPosition must be in range.
        viewModel.categories.observeOn(AppSchedulers.mainThread())
            .subscribeBy(
                onNext = { result ->
                    val isSelectedGender = result.gender == gender
                    val categories = result.categories

                    val categoryItems = categories.mapIndexed { index, category ->
                        CategoryItemFactory.CategoryItem(if (isSelectedGender) index == result.selectedPosition else index == 0, category)
                    }
                    categoryAdapter.setItems(categoryItems, true)

                    // Sub Category
                    val subItems =
                        if (isSelectedGender) categories[result.selectedPosition].subCategories
                        else categories[0].subCategories
                    subCategoryAdapter.setItems(subItems, true)
                }
            ).addTo(disposables)

        // Started only after the subscriptions above are attached, so their handlers are in place
        // when results arrive.
        viewModel.loadCategories(gender)

        // The second value is used as an index among the category cells whose selection is
        // cleared.
        viewModel.clickedCategory.observeOn(AppSchedulers.mainThread())
            .subscribeBy(
                onNext = { (category, oldPosition) ->
                    var resetCategory = category
                    if (category.subCategories.isNotEmpty()) {
                        binding.listCategory.adapter?.let {
                            // uncheck previous selected category
                            val categoryCell = List(categoryAdapter.itemCount) { index -> categoryAdapter.getItem(index) }
                                .filterIsInstance<CategoryItemFactory.CategoryItemCell>()
                            // The index counts only CategoryItemCell entries, because any other
                            // item types were filtered out of this list.
                            categoryCell[oldPosition].item.isSelected = false
                            // Rebinds that row so its cleared flag becomes visible; the tapped row
                            // already marked itself selected.
                            it.notifyItemChanged(oldPosition)
                        }

                        subCategoryAdapter.setItems(category.subCategories, true)
                    } else {
                        // With no subcategories, only a WebDestination leads anywhere; other
                        // destinations are just logged below.
                        val dest = category.destination
                        if (dest is WebDestination) {
                            navigator.openWebPage(path = dest.path , pageName = dest.label)
                        }
                    }

                    // Tracker
                    val genderTracker = gender.toUpperCase(Locale.ROOT)
                    val destTracker = resetCategory.destination
                    firebaseAnalyticsManager.apply {
                        // The label joins the destination's event category and label with "_"; a
                        // null destination gives "null_null". The gender is upper-cased with
                        // Locale.ROOT, so "women" becomes "WOMEN" whatever the device locale.
                        logCategoryUaEvent(
                            category = "cms",
                            action = "click_cms_content",
                            label = "${destTracker?.eventCategory}_${destTracker?.eventLabel}",
                            gender = genderTracker
                        )
                        // Logged for every tap, whichever branch ran above.
                        logUaEvent("search_by_category", "search_by_category", "click_category", category.name)
                    }
                }
            ).addTo(disposables)

        // Only CategoryDestination values are handled; any other destination is ignored.
        viewModel.destination.observeOn(AppSchedulers.mainThread())
            .subscribeBy(
                onNext = { (categoryName, destination) ->
                    if (destination is CategoryDestination) {
                        firebaseAnalyticsManager.logCategoryUaEvent(
                            category = "cms",
                            action = "click_cms_content",
                            label = "${destination.eventCategory}_${destination.eventLabel}",
                            gender = gender.toUpperCase(Locale.ROOT)
                        )
                        // A fresh router is built on each emission, so it picks up the current
                        // store id and this destination's fallback name.
                        val deepLinkRouter = DeepLinkRouter(
                            DeepLinkHandler(
                                navigator, requireActivity(), featureFlagsConfiguration, homeUriListenerViewModel.searchState.storeId, apiParameter, endpoint, destination.fallbackName
                            )
                        )
                        deepLinkRouter.dispatch(Uri.parse(destination.url))
                        firebaseAnalyticsManager.logUaEvent("search_by_category", "search_by_category", "click_category", categoryName)
                    }


                }
            ).addTo(disposables)
    }

    /**
     * Both view models are scoped to this fragment. The injected factory must already be set by
     * this point.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CategorySearchViewModel::class.java)
        homeUriListenerViewModel = ViewModelProvider(this, viewModelFactory).get(HomePresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewCategoryContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Subscriptions are cleared before the view is torn down so no handler touches the released
     * binding. The dialog is dismissed and dropped along with it.
     */
    override fun onDestroyView() {
        disposables.clear()
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }
}
