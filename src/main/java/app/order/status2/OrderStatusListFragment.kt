/*
 * Shows the paged order-status list and turns the shared view model's relays into navigation: web
 * views, the pickup screen, web login and membership deep links. The view model comes from the
 * parent fragment's scope, so parent and list share its relays. Each new view subscribes in
 * onCreateView, but list content waits for onResume, which builds the adapter and binds the
 * current order-status value; emissions before that are skipped while the adapter is null. After
 * each bind, and whenever scrolling stops, the fully visible order cells are found and the first
 * index of each widget kind is pushed back into the view model.
 */
package app.order.status2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppStateBase
import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.config.debounceClicks
import dagger.android.support.AndroidSupportInjection
import app.injection.Lifecycle
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.order.status.OrderStatusViewModel
import app.ui.common.DividerDecoration
import com.quamenix.design.paging.PagingAdapter
import binding.FragmentOrderStatusListBinding
import com.dorritor.kr.catalogue.R
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.math.min

class OrderStatusListFragment : Fragment(), MarkerInterface, Lifecycle {

    /**
     * These four are set by AndroidSupportInjection in onAttach; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var doubleClickPreventer: DebouncedBooleanSource
    lateinit var navigator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var featureFlagsConfiguration: AppStateBase

    lateinit var viewModel: OrderStatusViewModel
    /**
     * Holds the current view's subscriptions plus the adapter's load-more subscription; it is
     * cleared with each view and disposed once in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private var binding: FragmentOrderStatusListBinding by autoCleared()
    /**
     * Null until onResume and again after onDestroyView; the order-status subscription and
     * bindItems do nothing while it is null.
     */
    private var pagingAdapter: PagingAdapter<ListItem>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // Scoped to the parent fragment's store, so any fragment asking that store for
        // OrderStatusViewModel gets this same instance.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OrderStatusViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderStatusListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The pickup and login chains below pass through debounceClicks with this same source, so
        // it is subscribed for the view's lifetime.
        doubleClickPreventer.observeDebounced().addTo(disposables)
        binding.orderStatusList.addItemDecoration(DividerDecoration(binding.orderStatusList))

        viewModel.openOrderStatusRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.openWebView(it)
            }
            .addTo(disposables)

        viewModel.openPickupDetailRelay
            .observeOn(AndroidSchedulers.mainThread())
            .debounceClicks(doubleClickPreventer)
            .subscribeBy {
                // With no bopusStationBrandService on the view model the event is dropped and no
                // pickup screen opens.
                viewModel.bopusStationBrandService?.let { bopusStationBrandService ->
                    navigator.openBopus(
                        bopusStationBrandService,
                        it.orderNumber,
                        it.pickupWindow,
                        it.pickupStoreName,
                        it.quantity
                    )
                }
            }
            .addTo(disposables)

        viewModel.openWebPageRequiringLoginRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.openWebView(it)
            }
            .addTo(disposables)

        // 11 is the request code checked in onActivityResult
        viewModel.requestLogin
            .debounceClicks(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigator.openWebLogin(this, 11, isRetry = false, isFromWebLogin = false)
            }
            .addTo(disposables)

        viewModel.openMembershipDeeplinkRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The string is parsed as is and handed to whichever activity resolves ACTION_VIEW
                // for that URI.
                navigator.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            .addTo(disposables)

        // hide() exposes the source as a plain Observable; results are observed on the main thread
        // because the adapter and views are touched.
        viewModel.orderStatusObserver.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { model: List<OrderStatusItemBusinessModel> ->
                pagingAdapter?.let { pagingAdapter ->
                    bindItems(model)
                    val recyclerView = binding.orderStatusList
                    // Visible positions need laid-out children; if the list has not been laid out
                    // or a layout is pending, the same work is deferred to a one-shot
                    // LayoutChangeListener.
                    if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                        // Collects the adapter's OrderStatusCellItem entries in adapter order;
                        // other ListItem kinds are left out of the list the visible range is cut
                        // from.
                        val newAdapter = (0 until pagingAdapter.itemCount)
                            .map { pagingAdapter.getItem(it) }
                            .filterIsInstance<OrderStatusCellItem>()
                        if (model.isNotEmpty() && newAdapter.isNotEmpty()) {
                            (binding.orderStatusList.layoutManager as LinearLayoutManager).run {
                                // If no item is fully visible, the range is empty. Example:
                                // first=2, last=6, 10 cards gives subList(2, 6), cells 2 to
                                // 5.
                                val first = findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
                                val last = findLastCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
                                val shownElements = newAdapter.subList(first, min(newAdapter.size, last))
                                updateHighlightIndices(shownElements)
                            }
                        }
                    } else {
                        // The listener keeps this model, the current adapter and the fragment
                        // until the next layout of the list.
                        recyclerView.addOnLayoutChangeListener(LayoutChangeListener(pagingAdapter, model, this))
                    }
                }
            }
            .addTo(disposables)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The expand flag is reset to false on every resume.
        viewModel.isExpand.accept(false)
        // A new adapter is built on every resume, replacing the previous one; its cell factory
        // gets the view model and resources.
        pagingAdapter = PagingAdapter<ListItem>(
            OrderStatusCellFactory(
                viewModel,
                resources
            )
        ).also { adapter ->
            adapter.setUpRecyclerView(binding.orderStatusList)
            // Each load-more signal from the adapter asks the view model's refresh relay for the
            // next page.
            adapter.loadMoreSignal
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    viewModel.refreshRelay.loadNextPage()
                }
                .addTo(disposables)
        }
        // The listener holds this adapter and the fragment; scroll listeners are only removed in
        // onDestroyView.
        binding.orderStatusList.addOnScrollListener(ScrollListener(pagingAdapter!!, this))
        // Binds the value held now, so content shows even if it was emitted before this adapter
        // existed; a null value binds an empty list.
        val newUiItems = viewModel.orderStatusObserver.value
        bindItems(newUiItems ?: emptyList())
    }

    /**
     * For each of three widget flags, finds the first shown cell that has it and pushes that
     * cell's index within shownElements, not its adapter position, to the matching view-model
     * relay. Example: shown cells [A, B with a membership widget, C] push 1 to
     * membershipWidgetPosition. A flag present in no shown cell pushes nothing, so that relay gets
     * no new value.
     */
    private fun updateHighlightIndices(shownElements: List<OrderStatusCellItem>) {
        shownElements.firstOrNull { it.item.hasProvidedPointIssuesOptOutWidget }
            ?.let { firstShownPointIssueWidget ->
                shownElements.indexOf(firstShownPointIssueWidget).run {
                    viewModel.pointIssuesOptOutWidgetPosition.accept(this)
                }
            }

        shownElements.firstOrNull { it.item.hasMemberShipWidget }
            ?.let { firstShownMembershipWidget ->
                shownElements.indexOf(firstShownMembershipWidget).run {
                    viewModel.membershipWidgetPosition.accept(this)
                }
            }

        shownElements.firstOrNull { it.item.hasProductReviewWidget }
            ?.let { firstShownProductReview ->
                shownElements.indexOf(firstShownProductReview).run {
                    viewModel.productReviewWidgetPosition.accept(this)
                }
            }
    }

    /**
     * Does nothing while the adapter is null. Each model is matched against a freshly built mapper
     * list, and models whose createContent returns null are dropped, so the cell count can be
     * lower than the model count. requireContext throws if the fragment is detached. The result
     * replaces all adapter items with isLast=false, followed by a full notifyDataSetChanged.
     */
    private fun bindItems(newUiItems: List<OrderStatusItemBusinessModel>?) {
        pagingAdapter?.let { pagingAdapter ->
            val uiListItems = newUiItems?.mapNotNull { newModelItem ->
                val context = this@OrderStatusListFragment.requireContext()
                // The first factory that accepts the model builds its cell; the last one is the fallback.
                val factories = listOf(
                    OrderStatusItemMapper(0), OrderStatusItemMapper(1), OrderStatusItemMapper(2),
                    OrderStatusItemMapper(3), OrderStatusItemMapper(4), OrderStatusItemMapper(5),
                    OrderStatusItemMapper(6), OrderStatusItemMapper(7), OrderStatusItemMapper(8),
                    OrderStatusItemMapper(9), OrderStatusItemMapper(10), OrderStatusItemMapper(11),
                    OrderStatusItemMapper(12), OrderStatusItemMapper(13), OrderStatusItemMapper(14),
                    OrderStatusItemMapper(15), OrderStatusItemMapper(16), OrderStatusItemMapper(17),
                    OrderStatusItemMapper(18), OrderStatusItemMapper(19), OrderStatusItemMapper(20),
                    OrderStatusItemMapper(21)
                )
                // Mapper 22 is used only when none of 0 to 21 reports isAvailable for this model.
                val factory = factories.firstOrNull { it.isAvailable(newModelItem) } ?: OrderStatusItemMapper(22)
                factory.createContent(newModelItem, context, featureFlagsConfiguration)
            } ?: emptyList()
            pagingAdapter.setItems(uiListItems, isLast = false)
            pagingAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late emissions do not touch an adapter bound to a destroyed view. The binding
        // is already cleared here (the view's lifecycle ends first), so the list is found on the view.
        pagingAdapter = null
        view?.findViewById<RecyclerView>(R.id.order_status_list)?.clearOnScrollListeners()
        // The view's subscriptions end with it; the next view subscribes anew.
        disposables.clear()
    }

    override fun onDestroy() {
        // Disposal is final: anything added to this composite afterwards is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the login started with request code 11 triggers a refresh;
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            viewModel.refreshRelay.acceptWithoutParameter()
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * refresh and release do nothing in this fragment.
     */
    override fun refresh() {}

    override fun release() {}

    companion object {
        /**
         * Recomputes the widget indices each time scrolling comes to rest, using the same fully
         * visible range as the order-status subscription.
         */
        private class ScrollListener(
            private val adapter: PagingAdapter<ListItem>,
            private val fragment: OrderStatusListFragment
        ) : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val showView = (0 until adapter.itemCount)
                        .map { adapter.getItem(it) }
                        .filterIsInstance<OrderStatusCellItem>()
                    if (showView.isNotEmpty()) {
                        (recyclerView.layoutManager as LinearLayoutManager).run {
                            // A missing position becomes 0, matching the handling in onCreateView.
                            val firstCompletelyVisibleItem = findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
                            val lastCompletelyVisibleItem = findLastCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
                            val shownElements = showView.subList(
                                firstCompletelyVisibleItem,
                                min(showView.size, lastCompletelyVisibleItem)
                            )
                            fragment.updateHighlightIndices(shownElements)
                        }
                    }
                }
            }
        }

        /**
         * Defers the widget-index computation to the list's next layout, for emissions that arrive
         * before the list is laid out.
         */
        private class LayoutChangeListener(
            private val adapter: PagingAdapter<ListItem>,
            private val items: List<OrderStatusItemBusinessModel>,
            private val fragment: OrderStatusListFragment
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first, so later layouts of the list do not call it again.
                v.removeOnLayoutChangeListener(this)
                val showView = (0 until adapter.itemCount)
                    .map { adapter.getItem(it) }
                    .filterIsInstance<OrderStatusCellItem>()
                // items is the model captured at registration and is only checked for emptiness;
                // the cells themselves are read from the adapter as it is at layout time.
                if (items.isNotEmpty() && showView.isNotEmpty()) {
                    (fragment.binding.orderStatusList.layoutManager as LinearLayoutManager).run {
                        val first = findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
                        val last = findLastCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
                        val shownElements = showView.subList(first, min(showView.size, last))
                        fragment.updateHighlightIndices(shownElements)
                    }
                }
            }
        }
    }
}
