package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.MarkerInterface
import app.menu.BaseGlobalMenuFragment
import app.navigation.Navigator
import app.productlist2.ProductItem2
import app.productlist2.ProductListBaseViewModel
import app.productlist2.ProductListViewModel
import app.productlist2.ProductListViewModel2
import app.productlist2.RecentlyViewedViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import storeselection.StoreSelectionKey

/**
 * The product list page fragment that the tab pager and the recommendation, recently viewed and
 * frequently bought screens place in their containers (they name it MessagePagerAdapter).
 */
typealias MessagePagerAdapter = ProductListPageFragment

/**
 * One page of products. The host passes the list's parameters as arguments; screenContext names
 * the list: "RecentlyViewed", "FrequentlyBought" and "Recommendation" list the products of a
 * scheme and url, any other context lists a category tab (genderId, classId, categoryId,
 * subCategoryId) or, with target_key, the products of a target key.
 */
class ProductListPageFragment : Fragment(), MarkerInterface {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var navigator: Navigator

    lateinit var viewModel: ProductListBaseViewModel

    /** The page's view model, under the name the page's actions (ProductListRefreshAction) use. */
    val productListViewModel: ProductListBaseViewModel get() = viewModel

    private val disposables = CompositeDisposable()

    private val adapter = ProductAdapter { item -> viewModel.onProductClicked(item) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = createViewModel(arguments ?: Bundle())
    }

    /**
     * Picks the view model of the list that screenContext names and gives it the list's
     * parameters. A missing int argument is passed as null.
     */
    private fun createViewModel(args: Bundle): ProductListBaseViewModel {
        val provider = ViewModelProvider(this, viewModelFactory)
        fun intOrNull(key: String): Int? = if (args.containsKey(key)) args.getInt(key) else null
        return when (args.getString(KEY_SCREEN_CONTEXT)) {
            CONTEXT_RECENTLY_VIEWED -> provider[RecentlyViewedViewModel::class.java].apply {
                schemes = args.getString(KEY_SCHEMES) ?: ""
                url = args.getString(KEY_URL) ?: ""
                category = args.getString(KEY_GENDER)
            }
            CONTEXT_FREQUENTLY_BOUGHT, CONTEXT_RECOMMENDATION -> provider[ProductListViewModel2::class.java].apply {
                schemes = args.getString(KEY_SCHEMES) ?: ""
                url = args.getString(KEY_URL) ?: ""
                categoryId = args.getString(KEY_ITEM_IDS) ?: ""
                filterParams = args.getString(KEY_EVENT_ID)
            }
            else -> provider[ProductListViewModel::class.java].apply {
                val targetKey = args.getString(KEY_TARGET_KEY)
                val categoryId = intOrNull(KEY_CATEGORY_ID) ?: intOrNull(KEY_CLASS_ID)
                taxonomyPath = ProductListViewModel.TaxonomyPath(
                    intOrNull(KEY_GENDER_ID) ?: 0,
                    args.getString(KEY_TAB_NAME),
                    categoryId,
                    intOrNull(KEY_SUB_CATEGORY_ID),
                    null,
                    args.getString(KEY_SUB_CATEGORY_NAME)
                )
                // A tab without a category lists its target key; a missing key is sent as "".
                currentQuery = targetKey ?: ""
                listMode = if (targetKey != null || categoryId == null) {
                    ProductListViewModel.ListMode.LIST_FOR_TARGETKEY
                } else {
                    ProductListViewModel.ListMode.LIST_FOR_CATEGORY
                }
                @Suppress("DEPRECATION")
                (args.getParcelable(KEY_STORE_SELECTION_SCENARIO) as? StoreSelectionKey)?.let {
                    updateStoreSelectionScenario(it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.productListSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { page ->
                adapter.submit(page.items.mapNotNull { it.item as? ProductItem2 })
            })
            .addTo(disposables)
        // A tapped product opens its product page, tracked with the event id of the screen that
        // holds this page (a recommendation list's taps count as recommendation taps).
        viewModel.itemPositionEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (_, item) ->
                navigator.openPdpSimple(
                    productId = item.productId,
                    eventId = (parentFragment as? BaseGlobalMenuFragment)?.getScreenName(),
                    priceGroupSeq = item.priceGroupSequence
                )
            })
            .addTo(disposables)
        viewModel.initProductObservers()
        // A recommendation list asks for its scheme before it observes the answers of its category:
        // the first observer of a category that nothing asked for asks for the home's recommendations.
        if (viewModel is ProductListViewModel2) viewModel.loadProducts(false, false)
        viewModel.loadInitialData()
        if (viewModel !is ProductListViewModel2) viewModel.loadProducts(false, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * One row for each product: its name and price; a tap goes to the view model.
     */
    class ProductAdapter(private val onClick: (ProductItem2) -> Unit) : RecyclerView.Adapter<ProductAdapter.Holder>() {
        private var items: List<ProductItem2> = emptyList()

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        fun submit(newItems: List<ProductItem2>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(TextView(parent.context))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.text.text = "${item.name} ${item.currency}${item.price}"
            holder.text.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        const val KEY_SCREEN_CONTEXT = "screenContext"
        const val KEY_SCHEMES = "schemes"
        const val KEY_URL = "url"
        const val KEY_EVENT_ID = "eventId"
        const val KEY_ITEM_IDS = "itemIds"
        const val KEY_GENDER = "gender"
        const val KEY_TAB_NAME = "tabName"
        const val KEY_TARGET_KEY = "target_key"
        const val KEY_GENDER_ID = "genderId"
        const val KEY_CLASS_ID = "classId"
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_SUB_CATEGORY_ID = "subCategoryId"
        const val KEY_SUB_CATEGORY_NAME = "subCategoryName"
        const val KEY_STORE_SELECTION_SCENARIO = "store_selection_scenario"
        const val CONTEXT_RECENTLY_VIEWED = "RecentlyViewed"
        const val CONTEXT_FREQUENTLY_BOUGHT = "FrequentlyBought"
        const val CONTEXT_RECOMMENDATION = "Recommendation"
    }
}
