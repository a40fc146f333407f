/*
 * Binds a search-results screen to a filter view model: a header title, a result-count text, an
 * empty message and a filter button whose colour and click state follow the active-filter
 * observables. Setters and four registered observables set dirty bits under a lock; the
 * observables are isInitialized, hasActiveFilters, activeFilterCount and selectedCount, as local
 * fields 0 to 3. executeBindings takes those bits and updates only the views whose inputs changed.
 * Clicks from the handlers on the filter button and on the results layout arrive in onClick as
 * source ids 1 and 2, and either clear the current section's selections or send an apply trigger.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import app.adapters.ViewBindings
import app.binding.callback.ClickHandler
import app.event.Trigger
import app.filter.section.FilterGroup
import app.filter.ui.FilterViewModel2
import app.tracking.ImpressionTracker
import com.dorritor.ja.catalogue.ext.ViewExtensions
import com.dorritor.kr.catalogue.R

class SearchResultsBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    BaseSearchResultsBinding( root, bindings[3] as Button?, bindings[5] as ProgressBar,
        bindings[2] as TextView, bindings[4] as TextView, bindings[1] as TextView,
        bindings[0] as ConstraintLayout, bindings[9] as CoordinatorLayout,
        bindings[7] as RecyclerView, bindingComponent), ClickHandler.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    /**
     * Bits: 0x01 isInitialized, 0x02 hasActiveFilters, 0x04 activeFilterCount, 0x08 selectedCount,
     * 0x10 header title, 0x20 view model, 0x40 section type, 0x80 full invalidate.
     */
    var dirtyFlags: Long = -1L

    override fun setHeaderTitle(headerTitle: String?) {
        this.headerTitle = headerTitle
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(149)
        requestRebind()
    }

    /**
     * Bit 0x40 appears in no mask of executeBindings, because sectionType is read only in onClick.
     */
    override fun setSectionType(sectionType: String?) {
        this.sectionType = sectionType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(150)
        requestRebind()
    }

    override fun setViewModel(viewModel: FilterViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var headerSTitle = headerTitle
        var vMIBooleanBooleanget = false
        var viewModel = viewModel
        var vMPSIntegerObservableFieldInt = 0
        var vominViewNumAndroidTextStringFilterCount: String? = null
        var vominViewNumInt2 = 0
        // 0xaf is the union of the three masks below, and each of them includes 0x80 and 0x20, so
        // a new view model or a full invalidate recomputes every observable-driven value.
        if (dirtyFlags and 0xafL != 0L) {
            // vm.bInitialized
            if (dirtyFlags and 0xa1L != 0L) {
                // read vum.bInitialized.get()
                val vMBInitializedBoolean = viewModel?.isInitialized
                // Registering as local field 0 routes later changes to onChangeVM, which sets bit
                // 0x01.
                updateRegistration(0, vMBInitializedBoolean)

                // vM.bInitialized.get()
                vMIBooleanBooleanget = vMBInitializedBoolean?.get() ?: false
            }
            if (dirtyFlags and 0xa6L != 0L) {
                // read vm.hasActiveFilters
                val BooleanVMAFilters = viewModel?.hasActiveFilters
                // Local field 1; its changes set bit 0x02 through onChangeVMAFilters.
                updateRegistration(1, BooleanVMAFilters)
               var getValue = false

                if (BooleanVMAFilters != null) {
                    getValue = BooleanVMAFilters.get()
                }

                if (dirtyFlags and 0xa6L != 0L) {
                    if (getValue) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // Bit 0x200 is set just above only when hasActiveFilters is true, so
                // activeFilterCount is read and registered as local field 2 only in that case.
                if (dirtyFlags and 0x200L != 0L) {
                    val ScAFC = viewModel?.activeFilterCount
                    updateRegistration(2, ScAFC)

                    // read vm.activeFilterCount.get()
                    if (ScAFC?.get()?: 0 > 0) {
                        // Collapses the count to 1 or 0. A count of 3 gives 1, while a count of 0
                        // or a missing field gives 0; when hasActiveFilters is false this block is
                        // skipped and the value stays 0.
                        vMPSIntegerObservableFieldInt = 1
                    } else {
                        vMPSIntegerObservableFieldInt = 0
                    }
                }
            }

            // read vm.selectedCount
            if (dirtyFlags and 0xa8L != 0L) {

                val VMSCSelectedC = viewModel?.selectedCount
                updateRegistration(3, VMSCSelectedC)

                // read vm.selectedCount.get()
                val getValueVMSCsC = VMSCSelectedC?.get()?:0

                // A missing selectedCount is formatted as 0 in the result-count string.
                val resources = this.resultCountText.getResources()
                vominViewNumAndroidTextStringFilterCount = resources.getString(
                    R.string.text_search_result_num,getValueVMSCsC)

            }
        }

        if (dirtyFlags and 0xa6L != 0L) {
            if (vMPSIntegerObservableFieldInt!=0) {    dirtyFlags = dirtyFlags or 0x800L} else { dirtyFlags = dirtyFlags or 0x400L}

            // A value of 1 picks secondary_teal and 0 picks tertiary_gray_150 for the filter
            // button text. The same value, as a boolean, is passed to ViewBindings.setOnClick
            // below.
            vominViewNumInt2 = if (vMPSIntegerObservableFieldInt!=0) {
                ViewDataBinding.getColorFromResource(this.filterButton, R.color.secondary_teal)
            } else {
                ViewDataBinding.getColorFromResource(this.filterButton, R.color.tertiary_gray_150)
            }
        }

        if (dirtyFlags and 0xa6L != 0L) {
            this.filterButton.setTextColor(vominViewNumInt2)
            ViewBindings.setOnClick(this.filterButton, secondClickHandler, vMPSIntegerObservableFieldInt != 0)
        }


        if (dirtyFlags and 0xa8L != 0L) {
            BindingAdapters.setText(this.resultCountText, vominViewNumAndroidTextStringFilterCount)
        }

        if ( dirtyFlags and 0xa1L != 0L) {
            ViewExtensions.fadeVisibility(this.emptyMessage, vMIBooleanBooleanget, null, null)
        }

        // 0x90 means header title set or full invalidate.
        if (dirtyFlags and 0x90L != 0L) {
            BindingAdapters.setText(this.headerView, headerSTitle)
        }

        // The results layout gets its listener only on a full invalidate, which init triggers.
        if (dirtyFlags and 0x80L !=0L) {
            ImpressionTracker.setClickListener(this.resultsLayout, clickHandler)
        }

    }

    /**
     * Replaces all bits with 0x80, which every mask in executeBindings contains.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun onClick(view: View, sourceId: Int) {
        val vM = viewModel
        when (sourceId) {
            1 -> {
                // sectionType is compared with FilterGroup enum names. An unset or unmatched value
                // clears nothing, but the active flag is still updated and the filters are
                // republished, in that order.
                val sectionVM = sectionType
                vM?.apply{
                    if (sectionVM == FilterGroup.TAXONOMY.name) {
                        clearSelections()
                    } else if (sectionVM == FilterGroup.SIZE.name) {
                        vM.selectedTags.clear()
                    } else if (sectionVM == FilterGroup.COLOR.name) {
                        vM.selectedColors.clear()
                    } else if (sectionVM == FilterGroup.PRICE.name) {
                        vM.selectedPriceRanges.clear()
                    } else if (sectionVM == FilterGroup.OTHER.name) {
                        vM.selectedFeatures.clear()
                    }
                    updateActiveFlag()
                    publishFilters()
                }

            }
            // Source 2 comes from the results layout and only emits an apply trigger.
            2 -> {
                vM?.applySubject?.onNext(Trigger)

            }

        }

    }

    /**
     * Maps each registered local field to its handler; each handler sets its bit only for fieldId
     * 0 and otherwise reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            3 -> {
                return onChangeVMSCSelectedC(`object`, fieldId)
            }
            2 -> {
                return onChangeSC(`object`, fieldId)
            }
            1 -> {
                return onChangeVMAFilters(`object`, fieldId)
            }
            0 -> {
                return onChangeVM(`object`, fieldId)
            }
        }
        return false
    }

    private  fun onChangeSC(`object`: Any?, fieldId: Int): Boolean {
        var result = false
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x04L
                }
                result = true
            }
        }
        return result
    }
    private  fun onChangeVM(`object`: Any?, fieldId: Int): Boolean {
        var result = false
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x01L
                }
                result = true
            }
        }
        return result
    }

    private  fun onChangeVMSCSelectedC(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x08L
                }
                return true
            }
        }
        return false
    }

    private  fun onChangeVMAFilters(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 ->  {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x02L
                }
                return true
            }
        }
        return false
    }



    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds= SparseIntArray()
            // These ids fill slots 6 to 9 of the ten mapped views; slots 7 and 9 go to the base
            // class as the RecyclerView and the CoordinatorLayout.
            sViewsWithIds.put(R.id.headerView, 6)
            sViewsWithIds.put(R.id.section, 7)
            sViewsWithIds.put(R.id.bottomView, 8)
            sViewsWithIds.put(R.id.snackbarView, 9)
        }
    }


    val clickHandler: ClickHandler
    val secondClickHandler: ClickHandler

    init{
        this.resultsLayout.tag = null
        this.filterButton.tag = null
        this.progressBar.tag = null
        this.resultCountText.tag = null
        this.emptyMessage.tag = null
        this.headerView.tag = null
        root.setTag(R.id.dataBinding, this)
        // clickHandler (source 2) goes on the results layout and secondClickHandler (source 1) on
        // the filter button, and onClick relies on these ids.
        clickHandler = ClickHandler(this,2)
        secondClickHandler = ClickHandler(this,1)
        invalidateAll()
    }


}
