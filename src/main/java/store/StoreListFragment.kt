/*
 * The view model comes from the injected factory in onAttach. onViewCreated then hands it the SKU,
 * subscribes to its filtered store list on the main thread, and only then starts the search. Every
 * result, whether from this screen or from the filter sheet, lands in one Section that is diffed
 * row by row through StoreCell. The Section and the disposables outlive the view: onDestroyView
 * clears both, and the next onViewCreated subscribes and searches again.
 */
package store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.presenter.StockStatus2
import app.injection.MarkerInterface
import app.store3.StoreListItemBusinessModel
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import store.list.ErrorLogger
import store.list.StoreListViewModel
import storefilter.StoreListFilterDialog

/**
 * The store list of a product ("find in store"): the stores that the store search finds for the
 * SKU of the "skuCode" argument, each with the SKU's stock there, and how many there are. The
 * filter button opens StoreListFilterDialog (prefecture, department, parking, keyword) for the same
 * SKU; a tapped store opens its detail page (Navigator.openStoreDetail). HomeActivity's injector
 * map fills it (HomeStoreListFragmentInjectorFactory).
 */
class StoreListFragment : Fragment(), MarkerInterface {

    /**
     * Must be injected before onAttach reads it, because reading a lateinit property before it is
     * set throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onAttach, so it is ready before any view callback runs.
     */
    lateinit var viewModel: StoreListViewModel

    /**
     * This is cleared, not disposed, so the same container can take the subscriptions of a
     * recreated view.
     */
    private val disposables = CompositeDisposable()
    private val storeSection = Section()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so a recreated view gets the same view model and keeps its
        // state.
        viewModel = ViewModelProvider(this, viewModelFactory)[StoreListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty SKU rather than null.
        val skuCode = arguments?.getString("skuCode").orEmpty()
        viewModel.skuCode = skuCode
        val count = view.findViewById<TextView>(R.id.store_count)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(storeSection) }

        // Each search result (this screen's or its filter sheet's) replaces the list.
        viewModel.useCase25.observeFilterStoreList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result ->
                    val stores = result.getNamedStores().orEmpty()
                    count.text = if (stores.isEmpty()) getString(R.string.text_no_store_search_result)
                    else resources.getQuantityString(R.plurals.store_list_count, result.totalCount, result.totalCount)
                    storeSection.update(stores.map { StoreCell(it, ::openStoreDetail) })
                },
                onError = ErrorLogger
            )
            .addTo(disposables)

        view.findViewById<View>(R.id.store_list_filter).setOnClickListener {
            StoreListFilterDialog().apply { arguments = bundleOf("skuCode" to skuCode) }
                .show(childFragmentManager, "store_list_filter")
        }

        // Started only after the subscription above is in place, so the list is already listening
        // when this screen's first search begins.
        viewModel.searchStores()
    }

    /**
     * Does nothing when the host activity is not a BaseActivity or has no navigator.
     */
    private fun openStoreDetail(store: StoreListItemBusinessModel) {
        (activity as? BaseActivity)?.navigator?.openStoreDetail(store.g1ImsStoreId6)
    }

    override fun onDestroyView() {
        disposables.clear()
        // Drops the old rows so that the next view's adapter starts empty until a new result
        // arrives.
        storeSection.clear()
        super.onDestroyView()
    }

    /** A store of the list: its name (with its status comments), opening hours and the SKU's stock. */
    class StoreCell(
        val store: StoreListItemBusinessModel,
        private val onClick: (StoreListItemBusinessModel) -> Unit
    ) : Item<GroupieViewHolder>() {

        override fun getLayout(): Int = R.layout.cell_store

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val root = viewHolder.root
            root.findViewById<TextView>(R.id.store_name).text = store.comment
            root.findViewById<TextView>(R.id.store_business_hour).text = store.openHours
            // Not-available and NG stores share one text, and a store without a status shows a
            // blank stock line.
            root.findViewById<TextView>(R.id.store_stock).text = when (store.stockStatus) {
                StockStatus2.IN_STOCK -> root.context.getString(R.string.text_instock)
                StockStatus2.LOW_STOCK -> root.context.getString(R.string.text_lowstock)
                StockStatus2.EMPTY -> root.context.getString(R.string.text_store_stock_empty)
                StockStatus2.NOT_AVAILABLE, StockStatus2.NG_STORE -> root.context.getString(R.string.ng_product)
                null -> ""
            }
            // Set on each bind, replacing the listener of whichever store used this holder before.
            root.setOnClickListener { onClick(store) }
        }

        /**
         * Rows are matched by store id, so Section.update moves or rebinds an existing row instead
         * of replacing it. hasSameContentAs then decides, through the model's equals, whether that
         * row is bound again.
         */
        override fun isSameAs(other: Item<*>): Boolean = other is StoreCell && other.store.g1ImsStoreId6 == store.g1ImsStoreId6

        override fun hasSameContentAs(other: Item<*>): Boolean = other is StoreCell && other.store == store
    }
}
