/*
 * Expandable STORE filter section that shows the chosen store and three stock-condition buttons.
 * Clicks flow one way, into filterViewModel, through setInventoryCondition or an emit on
 * loadingSubject. Updates come back through selectCondition and bindStore, which redraw the view;
 * bindStore also sets the STORE enabled flag on sectionViewModel. StoreEnabledCallback watches
 * that flag and sets the enabled state of the store-dependent buttons. contentBinding is assigned
 * in bind, so the update methods must not run before the cell is bound.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.binding.CellFilterExpandableBinding
import app.binding.SearchFilterStoreViewBinding as ViewSearchFilterStoreBinding
import app.config.InstanceHolder
import app.filter.model.ProductAggregations2.InventoryCondition
import app.filter.model.ProductAggregations2.Store2
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import app.filter.ui.FilterViewModel2
import com.dorritor.ja.catalogue.ext.getBooleanValue
import com.dorritor.kr.catalogue.R

/**
 * filterViewModel is public because StoreOptionClickListener reaches it through parentCell.
 * sectionViewModel holds the per-filter enabled flags.
 */
class StoreFilterSectionCell(
        val filterViewModel: FilterViewModel2,
        private val sectionViewModel: FilterViewModel,
        isExpandedByDefault: Boolean
) : ExpandableFilterItem(sectionViewModel, R.layout.view_search_filter_store, FilterGroup.STORE, isExpandedByDefault) {
    /**
     * selectCondition, bindStore and StoreEnabledCallback all read this field and throw
     * UninitializedPropertyAccessException if it is used before bind.
     */
    lateinit var contentBinding: ViewSearchFilterStoreBinding
    /**
     * The callback and its flag are stored together so the next bind can detach the callback from
     * the same flag it was added to.
     */
    private var storeEnabledCallback: StoreEnabledCallback? = null
    private var storeEnabledObservable: ObservableBoolean? = null

    fun selectCondition(inventoryCondition: InventoryCondition) {
        // Any condition other than STORE_AND_ONLINE or STORE_ONLY, including ONLINE_ONLY, checks
        // the online-only button.
        when (inventoryCondition) {
            InventoryCondition.STORE_AND_ONLINE -> contentBinding.storeAndOnlineButton.isChecked =
                true
            InventoryCondition.STORE_ONLY -> contentBinding.storeOnlyButton.isChecked = true
            else -> contentBinding.onlineOnlyButton.isChecked = true
        }
    }

    fun bindStore(store: Store2) {
        // EmptyStore means no store is chosen. The name line then shows a prompt, the button reads
        // select instead of change, and the STORE filter is disabled.
        val isNoSelectionState = store is Store2.EmptyStore

        val storeName: CharSequence = when (isNoSelectionState) {
            true -> contentBinding.root.context.getText(R.string.text_search_filter_select_store_message_01)
            false -> store.storeName
        }
        contentBinding.storeNameText.setText(storeName)

        val selectStoreText = when (isNoSelectionState) {
            true -> contentBinding.root.context.getString(R.string.text_search_filter_select_store)
            false -> contentBinding.root.context.getString(R.string.text_search_filter_change_store)
        }
        contentBinding.selectStoreButton.setText(selectStoreText)

        // STORE stays disabled for as long as an EmptyStore is bound.
        sectionViewModel.setFilterEnabled(FilterType.STORE, !isNoSelectionState)
    }

    /** Shows the chosen store (see [bindStore]). */
    fun setName(store: Store2) = bindStore(store)

    /** Checks the button of the stock condition (see [selectCondition]). */
    fun setStock(inventoryCondition: InventoryCondition) = selectCondition(inventoryCondition)

    override fun bind(viewBinding: CellFilterExpandableBinding, i: Int) {
        super.bind(viewBinding, i)
        cellBinding().container.binding.let { binding ->
            contentBinding = binding as ViewSearchFilterStoreBinding
            val storeFilterEnabled = sectionViewModel.getFilterEnabled(FilterType.STORE)
            // Without this removal, each rebind would leave one more callback registered on the
            // flag.
            storeEnabledCallback?.let { storeEnabledObservable?.removeOnPropertyChangedCallback(it) }
            // Each bind replaces the previous StoreEnabledCallback on the STORE flag with a new one,
            // so the store buttons follow its value.
            val callback = StoreEnabledCallback(storeFilterEnabled, this)
            // Adding a callback does not fire it, so the buttons keep their current enabled state
            // until the flag next changes.
            storeFilterEnabled.addOnPropertyChangedCallback(callback)
            storeEnabledCallback = callback
            storeEnabledObservable = storeFilterEnabled

            // Each button sets one InventoryCondition, in the same order StoreOptionClickListener
            // uses for positions 0 to 2.
            contentBinding.storeAndOnlineButton.setOnClickListener { filterViewModel.setInventoryCondition(InventoryCondition.STORE_AND_ONLINE) }
            contentBinding.onlineOnlyButton.setOnClickListener { filterViewModel.setInventoryCondition(InventoryCondition.ONLINE_ONLY) }
            contentBinding.storeOnlyButton.setOnClickListener { filterViewModel.setInventoryCondition(InventoryCondition.STORE_ONLY) }
            // The store is not chosen here; this cell only emits InstanceHolder on loadingSubject.
            contentBinding.selectStoreButton.setOnClickListener { filterViewModel.loadingSubject.onNext(InstanceHolder) }
        }
    }

    /**
     * Registered by bind on the flag returned by getFilterEnabled(FilterType.STORE). It keeps a
     * strong reference to owner while it stays registered.
     */
    class StoreEnabledCallback(
            private val observable: ObservableBoolean,
            private val owner: StoreFilterSectionCell
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, i: Int) {
            // Only ObservableBoolean senders are accepted, and observable appears only in the
            // error message.
            if (sender !is ObservableBoolean) {
                throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
            }
            sender as ObservableBoolean
            // The two store-dependent buttons follow the flag, while onlineOnlyButton is left as
            // it was.
            owner.contentBinding.storeAndOnlineButton.isEnabled = sender.getBooleanValue()
            owner.contentBinding.storeOnlyButton.isEnabled = sender.get()
        }
    }
}
