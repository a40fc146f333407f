/*
 * Holds the store list screen's filter state and turns it into searches on StoreListUseCase.
 * Selections live in observable fields and lists bound to the views; searchStores snapshots them
 * into StoreListFilterParams, skips the call when the snapshot equals currentFilter, and otherwise
 * maps defaults such as NOT_SPECIFIED and NORMAL to null before calling the use case. retry clears
 * currentFilter so the same filter is sent again. Area and count results come back through
 * processAreaList and updateItemCount, while FilterSheetStreams and the alias properties expose
 * the same state under the names the filter sheet reads.
 */
package store.list

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.account.presenter.CarryType
import app.account.presenter.ParkingAvailability
import app.account.presenter.StoreArea2
import app.account.presenter.StoreSize
import app.config.FeatureFlagsConfiguration
import app.config.InstanceHolder
import app.config.Variant
import app.error.BaseErrorViewModel
import com.dorritor.ja.catalogue.ext.Retry.Retryable
import com.dorritor.ja.catalogue.ext.stringOrNull
import java.util.WeakHashMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.store3.StoreAreaBusinessModel
import app.store3.StoreListBusinessModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class StoreListViewModel(
    private val useCase: StoreListUseCase,
    private val featureFlagsConfiguration: FeatureFlagsConfiguration,
    val observeOnScheduler: Scheduler, val subscribeOnScheduler: Scheduler): BaseErrorViewModel(useCase), Retryable {

    /**
     * A BehaviorSubject, so a subscriber that arrives later still receives the latest area list at
     * once.
     */
    val areas = BehaviorSubject.create<List<StoreArea2>>()
    val selectedTypes = ObservableArrayList<CarryType>()
    /** The keyword that searchStores sends: the text of the sheet's keyword field. */
    private val keyword: String get() = keywordText.get().orEmpty()
    val selectedSizes = ObservableArrayList<ParkingAvailability>()
    val selectedArea1 = ObservableField<StoreArea2>()
    val selectedStoreType = ObservableField<StoreSize>()

    val categoryClicks = PublishSubject.create<FilterCategory>()
    val categoryChanges = PublishSubject.create<FilterCategory>()
    val filterChanges = PublishSubject.create<StoreListFilterParams>()
    val searchClicks = PublishSubject.create<InstanceHolder>()
    val clearClicks = PublishSubject.create<InstanceHolder>()
    val hasArea1 = ObservableBoolean(false)
    val hasStoreType = ObservableBoolean(false)
    val hasActiveFilter = ObservableBoolean(false)
    val hasParkingFlag = ObservableBoolean(false)
    val keywordText = ObservableField<String>("")

    val selectedTabIndex = ObservableInt(0)

    /**
     * Filter view models keyed by their category, at most one per FilterCategory.
     */
    val sectionViewModels = WeakHashMap<FilterCategory, StoreListFilterViewModel>()
    /**
     * Part of each snapshot, so changing it lets the next search through the equality check.
     */
    var skuCode = ""
    private val defaultArea = ""

    val searching = ObservableBoolean(false)
    /**
     * The last filter sent to the use case; while it is null the next searchStores call is never
     * skipped.
     */
    var currentFilter: StoreListFilterParams? = null

    fun searchStores() {
        // toList copies both selection lists, so later edits do not change this snapshot and the
        // check below compares contents.
        val newFilter = StoreListFilterParams(skuCode, keyword.trim(), selectedArea1.get(), selectedStoreType.get(), selectedTypes.toList(), selectedSizes.toList())
        // Same sku, trimmed keyword, area, store type and list contents means this search already
        // ran, so nothing is sent.
        if (currentFilter == newFilter) return
        currentFilter = newFilter

        val filterKeyword = keyword.trim().stringOrNull()
        // NOT_SPECIFIED sends no area; any other area sends its code as text, passed through
        // stringOrNull.
        val filterArea1 = if (selectedArea1.get() != StoreArea2.NOT_SPECIFIED) selectedArea1.get()?.areaCode?.toString()?.stringOrNull() else null
        // NORMAL counts as no store type filter and is sent as null.
        val filterStoreType = if(selectedStoreType.get() != StoreSize.NORMAL) selectedStoreType.get() else null
        // Raw values joined with commas; for example types with raw values 3 and 5 give "3,5".
        val filterType = selectedTypes.joinToString(separator = ",") { it.rawValue.toString() }.stringOrNull()
        // Only whether any parking option is chosen matters: one or more sends the raw value of
        // ParkingAvailability.TRUE, none sends null.
        val parking = if (selectedSizes.isEmpty()) null else ParkingAvailability.TRUE.rawValue
        // The default area is sent only while the feature flag enables it.
        val area = if (featureFlagsConfiguration.isDefaultAreaEnabled()) this.defaultArea else null

        if (featureFlagsConfiguration.getVariant() == Variant.V1) {
            // The variant is read but not acted on here
        }
        // The fixed key names this search, and the current value of searching fills the isPickup
        // parameter.
        useCase.searchStores("key_search_stores_filter", skuCode, area, null, filterKeyword, filterArea1, filterStoreType, filterType, searching.get(), parking)
    }

    override fun onCleared() {
        // Clears the inherited disposables before the base class finishes, so subscriptions end
        // with the view model.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Active means some choice differs from its default. Example: no types, empty keyword, no
     * parking options, area NOT_SPECIFIED and store type NORMAL give false; a null area or store
     * type also counts as default.
     */
    fun updateHasActiveFilter() {
        hasActiveFilter.set(selectedTypes.isNotEmpty() || keyword.isNotEmpty() || selectedSizes.isNotEmpty() || (selectedArea1.get() != null && selectedArea1.get() != StoreArea2.NOT_SPECIFIED) || (selectedStoreType.get() != null && selectedStoreType.get() != StoreSize.NORMAL))
    }

    override fun retry() {
        // Without this reset the equality check in searchStores would skip the identical filter
        // and nothing would be sent again.
        currentFilter = null
        searchStores()
        // After the search is requested, one InstanceHolder is emitted on searchClicks.
        searchClicks.onNext(InstanceHolder)
    }

    /** The use case's streams as the filter sheet reads them. */
    val useCase25 = FilterSheetStreams(useCase)

    /** Submitted filters, from the sheet's apply button. */
    val applyClicks = PublishSubject.create<StoreListFilterParams>()

    // The names under which the click dispatcher reads the selections.
    val selectedStoreTypes: ObservableArrayList<CarryType>
        get() = selectedTypes
    val selectedParkingTypes: ObservableArrayList<ParkingAvailability>
        get() = selectedSizes
    val selectedPrefecture: ObservableField<StoreArea2>
        get() = selectedArea1
    val selectedStoreSize: ObservableField<StoreSize>
        get() = selectedStoreType
    val filterCategoryUpdates: PublishSubject<FilterCategory>
        get() = categoryChanges

    /**
     * Same work as updateHasActiveFilter, under the name the sheet calls.
     */
    fun updateFilterCount() = updateHasActiveFilter()

    /** The error states of the use case, as the filter sheet observes them. */
    fun error2() = error()

    /**
     * Unnamed areas are dropped, and NOT_SPECIFIED is always appended last, so the list is never
     * empty.
     */
    fun processAreaList(model: StoreAreaBusinessModel) {
        val areaList = listOf(StoreArea2.NOT_SPECIFIED)
        // Example: areas named North and null give [North, NOT_SPECIFIED]; a null areaList gives
        // just [NOT_SPECIFIED].
        areas.onNext(model.areaList?.filter { it.areaName != null }?.map { StoreArea2(it.areaCode, null, it.areaName ?: "") }.orEmpty() + areaList)
    }

    fun updateItemCount(model: StoreListBusinessModel) {
        // The total count of the store list result is kept in selectedTabIndex.
        selectedTabIndex.set(model.totalCount)
    }

    /** True while the store count of the filter being edited is loading. */
    val filterDataLoading = ObservableBoolean(false)

    fun setFilterDataLoading(loading: Boolean) {
        filterDataLoading.set(loading)
    }

    /**
     * The use case's streams under the names the filter sheet uses: the area list, the store
     * list of the current filter and its loading state.
     */
    class FilterSheetStreams(private val useCase: StoreListUseCase) {
        /**
         * Under this name the area stream is returned; the store list comes from
         * observeFilterStoreList.
         */
        fun observeStores(): Observable<StoreAreaBusinessModel> = useCase.observeAreas()
        fun observeFilterStoreList(): Observable<StoreListBusinessModel> = useCase.observeStores()
        fun filterLoadingSignal(): Observable<Boolean> = useCase.observeLoading()
        fun resetFilters() = useCase.resetFilters()
    }
}
