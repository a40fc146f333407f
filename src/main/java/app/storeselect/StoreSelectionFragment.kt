package app.storeselect

import analytics.AnalyticsTracker2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.StoreSelectionBaseBinding
import app.binding.StoreSelectionBinding
import app.config.ArgumentDelegate
import app.config.DebouncedBooleanSource
import app.config.autoCleared
import app.injection.MarkerInterface
import app.navigation.Navigator
import app.prefs.SessionStore as RegionPreferences
import app.store3.StoreListItem
import bridgemodel.PermissionType
import com.dorritor.ja.catalogue.ext.hasCoarseLocationPermission
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import storeselection.StoreSelectionKey

/**
 * The store selection screen. Navigator.openStoreSelection pushes it with the arguments product_id,
 * product_name, l2id, product_selected_skuCode, priceGroupSequence, request_code and scenario (a
 * StoreSelectionKey). The list shows the selected store, the pickup filter, the location prompt
 * (until coarse location is granted), the search field, a description and the stores near the
 * user or matching the keyword. Choosing a store sends it to the opener as a fragment result
 * under the request code, then closes the screen.
 */
class StoreSelectionFragment : Fragment(), MarkerInterface {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    @Inject
    lateinit var regionPreferences: RegionPreferences

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    var binding: StoreSelectionBaseBinding by autoCleared()

    lateinit var storeSelectionViewModel: StoreSelectionViewModel

    private val locationRequest = LocationRequest()

    val disposables = CompositeDisposable()

    /** The list position that ScrollToTopRunnable scrolls back to. */
    var scrollPosition = 0

    /**
     * True while the location prompt is in the list and a scroll back to the top is wanted after
     * the next list update.
     */
    var pendingScroll = true

    /** Which stored selection this screen changes; Navigator passes it as "scenario". */
    val scenario: StoreSelectionKey by ArgumentDelegate<StoreSelectionKey>("scenario", StoreSelectionKey.O2O)

    private val headerSection = Section()
    private val storeSection = Section()

    /**
     * The answers of the location permission dialog: each one asks for the stores again, now with
     * the user's location when it was granted.
     */
    class LocationRequest {
        val selectedIndexSubject: PublishSubject<Boolean> = PublishSubject.create()
    }

    fun locationViewModel(): LocationRequest = locationRequest

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storeSelectionViewModel = ViewModelProvider(this, viewModelFactory)
            .get(StoreSelectionViewModel::class.java)
        // Opened for a product, the list asks for that product's stock in each store (the view
        // model's "selected" branch); opened without one (Navigator passes nulls), it lists stores.
        val productId = arguments?.getString("l2id") ?: arguments?.getString("product_id")
        storeSelectionViewModel.hasSelectedStore = productId != null
        storeSelectionViewModel.selectedStoreId = productId
        storeSelectionViewModel.isLocationEnabled.set(hasCoarseLocationPermission())
        lifecycle.addObserver(storeSelectionViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoreSelectionBinding(
            inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_store_selection, container, false),
            null
        )
        binding.setViewModel(storeSelectionViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = StoreSelectionAdapterFactory(storeSelectionViewModel, resources)
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.spanCount = factory.getSpanCount()
        val locationItem = StoreSelectionLocationItem(storeSelectionViewModel)
        headerSection.add(SelectedStoreItem(storeSelectionViewModel))
        headerSection.add(StoreSelectionFilterItem(storeSelectionViewModel))
        if (!storeSelectionViewModel.isLocationEnabled.get()) {
            headerSection.add(locationItem)
        } else {
            pendingScroll = false
        }
        headerSection.add(StoreSelectionSearchItem(storeSelectionViewModel))
        headerSection.add(StoreSelectionDescriptionItem())
        adapter.add(headerSection)
        adapter.add(storeSection)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), factory.getSpanCount()).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        binding.recyclerView.adapter = adapter

        // The stores: one cell each, the empty cell when none is found.
        storeSelectionViewModel.storesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { stores: List<StoreListItem> ->
                val items: List<Item<*>> =
                    if (stores.isEmpty()) listOf(factory.getNoDataAdapter()) else stores.map(factory::createAdapter)
                storeSection.update(items)
                if (pendingScroll) {
                    binding.recyclerView.post(ScrollToTopRunnable(binding.recyclerView, this))
                }
            })
            .addTo(disposables)

        // A tapped store is the new selection: it goes back to the opener under the request code.
        storeSelectionViewModel.selectedIndexSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (index, store) ->
                scrollPosition = maxOf(index, 0)
                onStoreSelected(store)
            })
            .addTo(disposables)

        // The location prompt's button (LocationDescriptionBinding sends retrySubject) asks for
        // the permission; once it is granted, location itself may still be off, which the second
        // dialog offers to turn on in the system settings.
        storeSelectionViewModel.retrySubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (hasCoarseLocationPermission()) {
                    navigator.showPermissionDialog(PermissionType.FINE_LOCATION_DENIED, LocationSettingsCallback(this))
                } else {
                    navigator.showPermissionDialog(
                        PermissionType.LOCATION,
                        StoreSelectionDialogCallback(this, headerSection, locationItem)
                    )
                }
            })
            .addTo(disposables)

        locationRequest.selectedIndexSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { storeSelectionViewModel.fetchStores(it) })
            .addTo(disposables)

        // The pickup filter changes which stores apply: ask again.
        storeSelectionViewModel.isStorePickup.addOnPropertyChangedCallback(pickupFilterCallback)

        storeSelectionViewModel.fetchStores(true)
    }

    private val pickupFilterCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            storeSelectionViewModel.fetchStores(true)
        }
    }

    /**
     * Keeps the chosen store as the selected store (an open or suspended one; the Flutter side
     * reads it back with getStoreSelection), sends it to the screen that opened this one (fragment
     * result under request_code, with the store id, name and the product it was chosen for), then
     * closes.
     */
    fun onStoreSelected(store: StoreListItem) {
        storeSelectionViewModel.storeSelectionUseCase.handleEvent(store)
        val requestCode = arguments?.getString("request_code") ?: return
        setFragmentResult(
            requestCode,
            bundleOf(
                "scenario" to scenario,
                "store_id" to store.g1ImsStoreId6,
                "store_name" to store.storeName,
                "product_id" to arguments?.getString("product_id"),
                "product_selected_skuCode" to arguments?.getString("product_selected_skuCode"),
                "priceGroupSequence" to arguments?.getString("priceGroupSequence")
            )
        )
        navigator.getNavController()?.popFragment()
    }

    override fun onDestroyView() {
        storeSelectionViewModel.isStorePickup.removeOnPropertyChangedCallback(pickupFilterCallback)
        disposables.clear()
        headerSection.clear()
        storeSection.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(storeSelectionViewModel)
        disposables.dispose()
        super.onDestroy()
    }
}
