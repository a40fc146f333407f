/*
 * Shows a ranked product list for one gender and an optional storeId. onAttach resolves three view
 * models: the ranking one per gender from the activity, the tab one from the parent fragment and
 * the navigation one from the activity. Android runs onAttach before onCreateView. onCreateView
 * configures the ranking view model, starts loading, binds the layout and wires Rx streams.
 * Product data and paging status feed a PagingAdapter, errors and reloads pass through the tab
 * view model, and favorite or product events open a dialog or navigate. Subscriptions share one
 * CompositeDisposable, which is cleared with the view and disposed with the fragment.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewRankingListContainerBinding
import app.config.ArgumentDelegate
import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.config.debounceClicks
import app.injection.MarkerInterface
import app.torrano.TorraNoActionMenuDialog
import app.filter.model.Gender
import app.filter.model.ProductListItemData
import app.filter.section.ProductListTarget
import app.home2.HomeNavViewModel
import app.navigation.Navigator
import paging.adapter.PagingStatus
import app.productlist.ProductRankingCellFactory as RankingItemFactory
import app.productlist2.ProductItem2 as ProductItem
import app.productlist2.ProductListItem
import app.productlist2.ProductRankingViewModel
import app.productlist2.ProductTopViewModel
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.ext.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * ProductRankingListFragment class.
 */
class ProductRankingListFragment : Fragment(), MarkerInterface {

    /**
     * The argument "storeId", with a default of null, is later handed to the view model as
     * filterCode.
     */
    private val storeId: String? by ArgumentDelegate("storeId", null)

    /**
     * navigator, viewModelFactory and doubleClickPreventer are not assigned in this class. They
     * must be set before onAttach reads viewModelFactory, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var doubleClickPreventer: DebouncedBooleanSource
    /**
     * This field, tabListViewModel and globalNavigationViewModel are assigned in onAttach.
     * RefreshAction also reads viewModel from outside this class.
     */
    lateinit var viewModel: ProductRankingViewModel
    lateinit var tabListViewModel: ProductTopViewModel
    lateinit var globalNavigationViewModel: HomeNavViewModel

    /**
     * Holds the subscriptions made in onCreateView, including the favorite dialog subscription.
     */
    private val disposables = CompositeDisposable()

    private var binding: ViewRankingListContainerBinding by autoCleared(this)

    override fun onDestroyView() {
        // clear() leaves the container usable, so a recreated view can add new subscriptions.
        // onDestroy later disposes it for good.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // ProductRankingViewModel, keyed by gender
        run {
            val factory: ViewModelProvider.Factory =
                viewModelFactory

            val activity: FragmentActivity =
                requireActivity()

            val genderName: String? =
                arguments?.getString("genderEnum")
            // A missing genderEnum falls back to WOMEN. A string that matches no Gender constant
            // makes valueOf throw IllegalArgumentException.
            val gender: Gender =
                genderName?.let {
                    Gender.valueOf(it)
                } ?: Gender.WOMEN

            val key: String? =
                gender.name

            // Keying the activity-scoped provider by gender name means fragments for the same
            // gender in one activity get the same ProductRankingViewModel, while each gender gets
            // its own.
            viewModel = when (key) {
                null -> {
                    val provider = ViewModelProvider(activity, factory)
                    provider.get(ProductRankingViewModel::class.java)
                }

                else -> {
                    val provider: ViewModelProvider =
                        ViewModelProvider(activity, factory)

                    provider.get(key, ProductRankingViewModel::class.java)
                }
            }
        }

        // ProductTopViewModel
        run {
            val factory: ViewModelProvider.Factory =
                viewModelFactory

            // Scoping to the parent fragment lets fragments under the same parent share one
            // ProductTopViewModel. requireParentFragment throws if there is no parent fragment.
            val parent: Fragment =
                requireParentFragment()

            tabListViewModel =
                ViewModelProvider(parent, factory).get(ProductTopViewModel::class.java)
        }

        // HomeNavViewModel
        run {
            val factory: ViewModelProvider.Factory =
                viewModelFactory

            val activity: FragmentActivity =
                requireActivity()

            globalNavigationViewModel =
                ViewModelProvider(activity, factory).get(HomeNavViewModel::class.java)
        }

        // Runs only after viewModel has been assigned above.
        viewModel.initProductObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        onGetLayoutInflater(savedInstanceState)

        // ProductRankingViewModel
        run {
            val rankingViewModel: ProductRankingViewModel =
                viewModel // alias.

            // onAttach uses the same gender lookup, so this resolves to the gender used as the
            // view model key.
            val gender: Gender =
                arguments?.getString("genderEnum")?.let {
                    Gender.valueOf(it)
                } ?: Gender.WOMEN

            val genderName: String =
                gender.name // alias.

            // Locale.ROOT keeps the result independent of the device locale, e.g. WOMEN becomes
            // women.
            val genderValue: String =
                genderName.toLowerCase(Locale.ROOT)

            val storeIdValue: String? =
                storeId

            // gender and filterCode are set before loadInitialData is called, so they are in place
            // when the load starts.
            rankingViewModel.gender = genderValue
            rankingViewModel.filterCode = storeIdValue

            // Load Data
            rankingViewModel.loadInitialData()
        }

        // The layout is inflated without attaching it to the container, because the fragment
        // attaches the returned root itself.
        binding = ViewRankingListContainerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.globalNavigationViewModel = globalNavigationViewModel

        // Swipe refresh colors.
        binding.swipeRefresh.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        // Load Products.
        viewModel.loadProducts(forceRefresh = false, isLoadMore = false)

        // Adapter.
        val factory =
            RankingItemFactory(viewModel, resources = resources)
        // Each row is a RankedItem, and the cells are built by the factory around the ranking view
        // model.
        val adapter =
            PagingAdapter<RankedItem>(factory)
        adapter.setUpRecyclerView(binding.productList)
        // Keep the list at the top when the first items change.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // An insertion at the top scrolls back to position 0, so the new first items are
            // visible.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.productList.scrollToPosition(0)
                }
            }

            override fun onItemRangeRemoved(position: Int, itemCount: Int) {
                // A removal that starts at 0, or one reported with zero items, also resets the
                // list to the top.
                if (position == 0 || itemCount == 0) {
                    binding.productList.scrollToPosition(0)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A move whose source is the first row also returns the list to the top.
                if (fromPosition == 0) {
                    binding.productList.scrollToPosition(0)
                }
            }
        })

        // SetItems.
        doubleClickPreventer
            .observeDebounced()
            .addTo(disposables)
        // RecyclerView adapters must be changed on the UI thread, hence observeOn(mainThread)
        // before each emission rebuilds the ranked rows.
        viewModel.productData
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = RankedListUpdater(adapter))
            .addTo(disposables)
        // Paging status also reaches the adapter on the main thread.
        viewModel.pagingStatusSignal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = PagingStatusUpdater(adapter))
            .addTo(disposables)

        // Error Handler.
        viewModel.error2()
            .subscribe { t -> tabListViewModel.errorSubject.onNext(t) }
            .addTo(disposables)

        // Reload
        tabListViewModel.reloadSignal.hide()
            .subscribeBy(onNext = { viewModel.retry2() })
            .addTo(disposables)

        // Favorite
        viewModel.showTorraNoActionMenu
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy(onNext = { pair: Pair<String, String?> ->
                viewModel.favoriteMenuDisposables.clear()
                val skuId: String = pair.first
                val productId: String? = pair.second
                val fragment: TorraNoActionMenuDialog =
                    TorraNoActionMenuDialog.newInstance(skuId, productId)

                fragment.favoriteItemClickEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = SalesRankingLogAction(fragment))
                    .addTo(fragment.disposables)

                fragment.onDestroyed
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = RefreshAction(this))
                    .addTo(fragment.disposables)

                fragment.show(childFragmentManager, "")
            })
            .addTo(disposables)

        // Navigation
        run {
            // ProductItem
            viewModel.openProductDetail
                .throttleClicks(resources)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = { p: Pair<Number, ProductItem> ->
                    val number: Int = p.first.toInt()
                    val item: ProductItem = p.second
                    val layoutManager = binding.productList.layoutManager
                    if (layoutManager != null && layoutManager.findViewByPosition(number) != null && isResumed) {
                        // Reached only when the tapped row is still laid out and the fragment is
                        // resumed. The item supplies productId and priceGroupSequence.
                        navigator.openPdpSimple(
                            productId = item.productId,
                            source = "ProductSalesRanking",
                            priceGroupSequence = item.priceGroupSequence
                        )
                    }
                })
                .addTo(disposables)
        }

        return binding.root
    }

    companion object

    /**
     * Turns each productData emission into ranked rows for the adapter.
     */
    class RankedListUpdater(private val adapter: PagingAdapter<RankedItem>)
        : (Triple<ProductListTarget, List<*>, ProductListItemData>) -> Unit {

        /**
         * Maps the loaded items of [listData] to ranked items and replaces the contents of [adapter].
         */
        override fun invoke(listData: Triple<ProductListTarget, List<*>, ProductListItemData>) {
            // The rank is the 1-based index, so items [a, b, c] get ranks 1, 2 and 3. Each
            // layoutData is cast to ProductItem, and any other type throws ClassCastException.
            val items: List<RankedItem> =
                listData.third.items.mapIndexed { index: Int, item: ProductListItem ->
                    val rank: Int =
                        index + 1

                    val layoutData: ProductItem =
                        item.layoutData as ProductItem

                    RankedItem(rank, layoutData)
                }
            // isLast is always false here, whatever the size of the list.
            adapter.setItems(items, isLast = false)
        }
    }

    class PagingStatusUpdater(private val adapter: PagingAdapter<RankedItem>)
        : (PagingStatus) -> Unit {

        /**
         * Forwards the paging status to the adapter.
         */
        override fun invoke(status: PagingStatus) {
            // cancellableLoading is always true for this list.
            adapter.applyStatus(status, cancellableLoading = true)
        }
    }
}
