/*
 * Shows a bottom-sheet dialog for narrowing a store list by keyword, store type, store size,
 * parking and prefecture. onAttach obtains the fragment-scoped StoreListViewModel, and setupDialog
 * reads the dialog arguments, subscribes to the view model's streams, resets the filters, starts a
 * search and fills the recycler with a search item and four filter sections. Each section gets its
 * own StoreListFilterViewModel, which is also registered in viewModel.sectionViewModels. Every
 * subscription goes into one CompositeDisposable, which onDestroyView clears. Apply sends an
 * analytics event built from the chosen filter and dismisses the dialog, and clear dismisses it
 * too.
 */
package storefilter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import binding.DialogStoreListFilterBinding
import app.binding.CellStoreListFilterGroupBinding as FilterRowBinding
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import app.config.autoCleared
import app.config.AppUtils.debounceClicks as group
import app.config.DebouncedBooleanSource
import app.config.NetworkStateObserver
import app.injection.MarkerInterface
import app.account.presenter.StoreArea2
import app.account.presenter.ParkingAvailability as StoreParking
import app.account.presenter.StoreSize
import store.list.FilterCategory
import store.list.StoreListFilterViewModel
import store.list.StoreListViewModel
import store.list.ErrorLogger
import store.list.CategorySelectedHandler
import store.list.FetchErrorLogger
import analytics.AnalyticsTracker2
import com.xwray.groupie.GroupAdapter as SectionAdapter
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import com.google.android.material.R
import storefilter.SearchItem as CardListAdapter
import com.dorritor.kr.catalogue.R as CatalogueR

class StoreListFilterDialog : BottomSheetDialogFragment(), MarkerInterface {
    /**
     * Assigned in setupDialog, so the helpers below that touch the binding only work after that
     * call.
     */
    var binding: DialogStoreListFilterBinding by autoCleared()
        private set

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds the search item followed by the four filter sections in a fixed order, and
     * findSectionItem scans it.
     */
    private val sectionAdapter = SectionAdapter<AdapterItem>()

    /**
     * Set in onAttach; setupDialog and the companion bindFilterRow both read it, so it must be
     * assigned before either runs.
     */
    lateinit var viewModel: StoreListViewModel

    @Inject
    lateinit var eventTracker: NetworkStateObserver

    @Inject
    lateinit var doubleClickPreventer: DebouncedBooleanSource

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    /**
     * Cleared rather than disposed in onDestroyView, so it can take new subscriptions when the
     * view is built again; the backClicks subscriptions made in createSectionViewModel also go
     * here.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Stops this view's subscriptions; setupDialog subscribes again when the view is made again.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        // The sheet is forced fully expanded only when the dialog is a BottomSheetDialog and its
        // design_bottom_sheet frame is found; otherwise it keeps its default state.
        if (dialog is BottomSheetDialog) {
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModelFactory must already be injected when this line runs, or the lateinit access
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[StoreListViewModel::class.java]
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflated with no parent; it is attached only by dialog.setContentView at the end of this
        // method.
        binding = DialogStoreListFilterBinding.inflate(LayoutInflater.from(context), null, false)

        binding.viewModel = viewModel

        doubleClickPreventer.observeDebounced().addTo(compositeDisposable)
        // checkNotNull throws IllegalStateException when there are no arguments or no "skuCode"
        // string, so the dialog cannot be set up without one.
        viewModel.skuCode = checkNotNull(arguments?.getString("skuCode"))
        // A missing flag counts as false.
        viewModel.searching.set(arguments?.getBoolean("storeWithNoSkuCode") ?: false)
        viewModel.updateHasActiveFilter()

        // These data subscriptions go into compositeDisposable, so they follow this view's
        // lifetime rather than the view model's.
        viewModel.useCase25.observeStores()
                .subscribeOn(viewModel.subscribeOnScheduler)
                .observeOn(viewModel.observeOnScheduler)
                .subscribeBy(
                        onNext = viewModel::processAreaList,
                        onError = ErrorLogger
                )
                .addTo(compositeDisposable)

        // Each filtered-list emission updates the item count through the view model's schedulers.
        viewModel.useCase25.observeFilterStoreList()
                .subscribeOn(viewModel.subscribeOnScheduler)
                .observeOn(viewModel.observeOnScheduler)
                .subscribeBy(
                        onNext = viewModel::updateItemCount,
                        onError = FetchErrorLogger
                )
                .addTo(compositeDisposable)

        // Only observeOn is set, so the subscription itself is made on the calling thread.
        viewModel.useCase25.filterLoadingSignal()
                .observeOn(viewModel.observeOnScheduler)
                .subscribeBy(
                        onNext = viewModel::setFilterDataLoading
                )
                .addTo(compositeDisposable)

        viewModel.searchClicks.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Hides the keyboard using the recycler's window token, then clears focus from
                    // the recycler.
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.sectionRecycler.windowToken, 0)
                    binding.sectionRecycler.clearFocus()
                }
                .addTo(compositeDisposable)

        viewModel.clearClicks.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    dismiss()
                }
                .addTo(compositeDisposable)

        viewModel.applyClicks.group(doubleClickPreventer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { filter ->
                    val keyword = filter.keyword
                    // A null or empty keyword is sent as " ", and any other keyword is trimmed, so
                    // "  abc " becomes "abc" and "   " becomes "".
                    val storeSearchTerm = if (keyword == null || keyword.isEmpty()) {
                        " "
                    } else {
                        keyword.trim()
                    }

                    // An empty selection is reported as " ", a missing one as "".
                    val storeTypes = filter.storeTypes
                    // Null types give "", an empty list gives " ", and types with raw values 1 and
                    // 3 give "1,3".
                    val storeType = if (storeTypes != null && storeTypes.isEmpty()) {
                        " "
                    } else {
                        storeTypes?.joinToString(",") { it.rawValue.toString() } ?: ""
                    }

                    // An unset store size is sent as "".
                    val storeSize = filter.storeSize?.toEntityType()?.value?.toString() ?: ""
                    // A null or empty parking list gives " ", and any non-empty list gives the
                    // TRUE raw value, whatever its entries are.
                    val storeLotParking = if (filter.parkings.isNullOrEmpty()) {
                        " "
                    } else {
                        StoreParking.TRUE.rawValue.toString()
                    }
                    val area = filter.area
                    // ALL maps to "all_code", a null area to "", and any other area to its code.
                    val storePrefecture = if (area == StoreArea2.ALL) {
                        "all_code"
                    } else {
                        area?.code?.toString() ?: ""
                    }
                    // Sent under the event name "ua_event", with every value already turned into a
                    // string above.
                    firebaseAnalyticsManager.sendEvent(bundleOf(
                            "ua_event_category" to "store_inventory",
                            "ua_event_action" to "click_filter",
                            "search_term" to storeSearchTerm,
                            "store_type" to storeType,
                            "store_size" to storeSize,
                            "store_parking" to storeLotParking,
                            "store_prefecture" to storePrefecture), "ua_event")
                    // Dismisses only after the event has been handed to the tracker.
                    dismiss()
                }
                .addTo(compositeDisposable)

        // There is no observeOn here, so FilterTypeObserver runs on whichever thread
        // categoryChanges emits on.
        viewModel.categoryChanges
                .subscribeBy(onNext = FilterTypeObserver(this))
                .addTo(compositeDisposable)

        viewModel.error2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OfflineSnackbarObserver(this))
            .addTo(compositeDisposable)

        // FilterCellsBuilder handles each category click on the main thread.
        viewModel.categoryClicks.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = FilterCellsBuilder(this))
                .addTo(compositeDisposable)

        // Prefecture cells are built once the area list and the bound prefecture section are both available.
        Observables.combineLatest(
                viewModel.areas,
                viewModel.categoryClicks.filter { it == FilterCategory.PREFECTURE }
        )
                .map { (item, _) -> item }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = PrefectureCellsBuilder(this),
                        onError = PrefectureErrorLogger
                )
                .addTo(compositeDisposable)

        // Runs after every subscription above is in place, so the results and loading signals
        // these calls trigger reach those handlers.
        viewModel.useCase25.resetFilters()
        viewModel.searchStores()

        // Creates the section view models; their backClicks subscriptions join
        // compositeDisposable.
        initFilterRecycler()

        binding.storeListFilter.apply {
            // Runs once before the first draw and keeps the existing left, top and right padding
            // of storeListFilter while setting its bottom padding to the filter height dimension.
            binding.storeListFilter.doOnPreDraw {
                setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(CatalogueR.dimen.store_section_filter_height))
            }
        }

        // Done last, so the dialog receives a binding that is already filled.
        dialog.setContentView(binding.root)
    }

    fun createSectionViewModel(type: FilterCategory): StoreListFilterViewModel {
        // Keying by type.name gives each category its own instance in this fragment's store, and a
        // repeated call for the same category returns that same instance. It also overwrites the
        // category's entry in sectionViewModels and adds one more backClicks subscription.
        return ViewModelProvider(this, viewModelFactory)[type.name, StoreListFilterViewModel::class.java].also { vm ->
            vm.selectedCategory = type
            vm.selectedFilterName.set(getString(type.title))

            viewModel.sectionViewModels[type] = vm

            // Back clicks from this section go to CategorySelectedHandler along with this
            // section's category.
            vm.backClicks
                .subscribeBy(onNext = CategorySelectedHandler(viewModel, type))
                .addTo(compositeDisposable)
        }
    }

    private fun initFilterRecycler() {
        binding.sectionRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The order here is the order on screen: search item, then store type, store size, parking
        // lot and prefecture.
        sectionAdapter.update(listOf(
            CardListAdapter(
                viewModel
            ),
            FilterGroupItem(createSectionViewModel(FilterCategory.STORE_TYPE)!!, viewModel),
            FilterGroupItem(createSectionViewModel(FilterCategory.STORE_SIZE)!!, viewModel),
            FilterGroupItem(createSectionViewModel(FilterCategory.PARKING_LOT)!!, viewModel),
            FilterGroupItem(createSectionViewModel(FilterCategory.PREFECTURE)!!, viewModel)

        ))
        binding.sectionRecycler.adapter = sectionAdapter
    }

    /** The text of a filter value's label (a string resource id). */
    fun getLabelText(label: Int): String = getString(label)

    /** Shows the current selection of a filter section in its row. */
    fun bindFilterRow(filter: FilterCategory, filterRow: FilterRowBinding) = bindFilterRow(this, filter, filterRow)

    /** The monitor that the offline snackbar's retry re-attaches. */
    val networkStateObserver: NetworkStateObserver
        get() = eventTracker

    /**
     * Returns the first FilterGroupItem whose filterType matches. It throws
     * IllegalArgumentException when there is none, for example before initFilterRecycler has
     * filled the adapter.
     */
    fun findSectionItem(type: FilterCategory): FilterGroupItem {
        for (i in 0 until sectionAdapter.itemCount) {
            val item = sectionAdapter.getItem(i)
            if (item is FilterGroupItem && item.filterType == type) {
                return item
            }
        }
        throw IllegalArgumentException("Not found $type")
    }

    companion object {
        // Shows the current selection of a filter section in its row.
        @JvmStatic
        fun bindFilterRow(dialog: StoreListFilterDialog, filter: FilterCategory, filterRow: FilterRowBinding) {
            var text: String? = null

            when (filter) {
                FilterCategory.STORE_TYPE -> {
                    // Each label is a string holding a resource id; a selected type with a null
                    // label throws on the `!!`.
                    text = dialog.viewModel.selectedTypes.joinToString(",") { dialog.getString(it.label!!.toInt()) }
                }

                FilterCategory.STORE_SIZE -> {
                    val storeSizeValue: StoreSize? = dialog.viewModel.selectedStoreType.get()
                    when (storeSizeValue) {
                        // NORMAL shows the not-specified text, LARGE and EXTRALARGE show their
                        // label (or "" without one), and null shows "".
                        StoreSize.NORMAL -> {
                            text = dialog.getString(CatalogueR.string.text_filter_not_spefified)
                        }
                        StoreSize.LARGE, StoreSize.EXTRALARGE -> {
                            text = storeSizeValue.label?.let { dialog.getString(it.toInt()) } ?: ""
                        }
                        else -> {
                            text = ""
                        }
                    }
                }
                FilterCategory.PARKING_LOT -> {
                    // Joins the labels of viewModel.selectedSizes with commas, the same way as the
                    // store types.
                    text = dialog.viewModel.selectedSizes.joinToString(",") { dialog.getString(it.label!!.toInt()) }
                }
                FilterCategory.PREFECTURE -> {
                    val areaValue: StoreArea2? = dialog.viewModel.selectedArea1.get()
                    text = if (areaValue != null) {
                        // Uses the area's label resource when it has one; otherwise it falls back
                        // to areaName.
                        areaValue.areaLabel?.let { dialog.getString(it.toInt()) } ?: (areaValue.areaName)
                    } else {
                        null
                    }
                }
            }

            // When the row has no view model, nothing is updated.
            filterRow.viewModel?.let {
                it.selectedFilterValue.set(text ?: "")
                // expanded follows isNotNullOrEmpty of the text just set, so an empty selection
                // leaves the row collapsed.
                it.expanded.set(it.selectedFilterValue.get().isNotNullOrEmpty())
            }
        }
    }
}
