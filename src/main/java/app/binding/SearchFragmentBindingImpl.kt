/*
 * Binds the search screen to a SearchViewModel. The included search toolbar gets its query text
 * and clear-button visibility from the view model, and its events flow back as writes to the view
 * model's fields and emissions on its signals. Six handler objects built in field initializers are
 * wired to the toolbar on a full pass (dirty bit 0x20), and a two-way listener copies toolbar
 * query edits into queryText. The dirty bits are 0x1 toolbar, 0x2 queryText, 0x8 view model and
 * 0x20 full pass. executeBindings also runs the toolbar's own pending bindings.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import app.callback.ClickHandler
import app.callback.SearchHandler
import app.callback.SuggestionHandler
import app.callback.TextHandler
import app.config.InstanceHolder
import app.filter.ui.SearchViewModel
import com.google.android.material.appbar.AppBarLayout
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.kr.catalogue.R

class SearchFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentProductSearchBinding(bindingComponent, root, bindings[1] as AppBarLayout, bindings[2] as SearchFieldBinding),
    SuggestionHandler.Listener, ClickHandler.Listener, TextHandler.Listener, SearchHandler.Listener {

    /**
     * mapBindings fills four slots: 0 is the root CoordinatorLayout, 1 the app bar, 2 the included
     * toolbar binding and 3 the container view.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    companion object {

        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Declares that slot 1 holds the view_search_toolbar layout, whose binding is stored
            // in slot 2.
            sIncludes.setIncludes(1, arrayOf("view_search_toolbar"), intArrayOf(2), intArrayOf(R.layout.view_search_toolbar))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(com.appsflyer.R.id.container, 3)
        }
    }

    private val toolbarCallback: SuggestionHandler = SuggestionHandler(this, 4)

    private val clearClickCallback: ClickHandler = ClickHandler(this, 5)

    private val submitCallback: TextHandler = TextHandler(this)

    private val queryChangeCallback: SearchHandler = SearchHandler(this, 3)

    private val filterClickCallback: ClickHandler = ClickHandler(this, 1)

    private val sortClickCallback: ClickHandler = ClickHandler(this, 6)

    /**
     * Holds the last listener registered on the toolbar. It is null until the first full pass and
     * lets a repeated 0x20 pass avoid adding the same listener twice.
     */
    private var mOldQueryTextListener: ViewDataBinding.PropertyChangedInverseListener? = null

    // writes the toolbar's query back into the view model
    private val mQueryTextListener: ViewDataBinding.PropertyChangedInverseListener = object : ViewDataBinding.PropertyChangedInverseListener(0) {
        override fun onChange() {
            // Reads the toolbar's current query; if no view model is set, the edit is dropped.
            val s = searchToolbar.query
            val supplier = mSearchViewModel
            supplier?.queryText?.set(s)
        }
    }

    private var mDirtyFlags: Long = -1L

    init {
        appBar.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        val binding: ViewDataBinding? = searchToolbar
        if (binding != null) {
            setContainedBinding(binding)
        }
        root.setTag(R.id.dataBinding, this)

        invalidateAll()
    }

    override fun onSubmit() {
        mSearchViewModel?.let { supplier ->
            val queryText = supplier.queryText
            // Only when isNotNullOrEmpty passes is the query trimmed and emitted on
            // querySubmitted, while refreshSignal below fires either way. For example, "  shoes "
            // is stored and emitted as "shoes".
            if ((queryText.get() as CharSequence?).isNotNullOrEmpty()) {
                val text = supplier.queryText.get() as String?
                supplier.queryText.set((text ?: "").trim())
                // queryText is read again after the trim, so the emitted text is the trimmed one.
                supplier.querySubmitted.g(queryText.get() as String? ?: "")
            }
            supplier.refreshSignal.g(InstanceHolder)
        }
    }

    override fun onQueryChange(query: CharSequence) {
        mSearchViewModel?.also {
            it.queryText.set(query.toString())
            // Setting queryText reaches onFieldChange through the registration made in
            // executeBindings and marks bit 0x2, so the next pass writes the same text back to the
            // toolbar.
            it.queryChanged.g(query.toString())
        }
    }

    override fun onFocusChange(sourceId: Int, hasFocus: Boolean) {
        mSearchViewModel?.also {
            // Trimming happens only when focus is gained; losing focus leaves the text as typed.
            if (hasFocus) {
                val queryText = it.queryText
                val text = queryText.get() as String?
                queryText.set((text ?: "").trim())
            }
        }
    }

    override fun onSearchExpand() {
    }

    override fun onSearchCollapse() {
    }

    override fun onClick(target: View?, viewId: Int) {
        mSearchViewModel?.also {
            // Ids 1, 6 and 5 are the ones given to filterClickCallback, sortClickCallback and
            // clearClickCallback; any other id does nothing.
            when (viewId) {
                1 -> {
                    it.clearSignal.g(InstanceHolder)
                }
                6 -> {
                    it.retrySignal.g(InstanceHolder)
                }
                5 -> {
                    it.queryText.set("")
                    it.refreshSignal.g(InstanceHolder)
                }
            }
        }
    }

    override fun executeBindings() {

        var mDirtyFlags = 0L

        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mSearchViewModel
        var text: String? = null
        var flag = false
        // Mask 0x2A covers queryText, the view model and a full pass. Re-registering as local
        // field 1 keeps onFieldChange watching the current view model's queryText after the view
        // model is swapped.
        if ((0x2AL and mDirtyFlags) != 0L) {
            val queryText = viewModel?.queryText
            updateRegistration(1, queryText)
            if (queryText != null) {
                text = queryText.get() as String?
            }
            // Mask 0x28 excludes 0x2, so a plain text change does not re-read clearVisibility; it
            // is read only for a new view model or a full pass.
            if ((mDirtyFlags and 0x28L) != 0L && viewModel != null) {
                flag = viewModel.clearVisibility.i0()
            }
        }
        if ((mDirtyFlags and 0x20L) != 0L) {
            searchToolbar.setSubmitListener(filterClickCallback)
            searchToolbar.setSearchHandler(queryChangeCallback)
            searchToolbar.setFocusHandler(submitCallback)
            searchToolbar.setSuggestionHandler(toolbarCallback)
            searchToolbar.setClearListener(clearClickCallback)
            searchToolbar.setCloseListener(sortClickCallback)
            val observable: BaseObservable = searchToolbar
            val s = mQueryTextListener
            val oldQueryTextListener = mOldQueryTextListener
            // Listeners are swapped only when the stored one differs. After the first pass both
            // are mQueryTextListener, so nothing is added again.
            if (oldQueryTextListener !== s) {
                oldQueryTextListener?.let {
                    observable.removeOnPropertyChangedCallback(oldQueryTextListener)
                }
                s.let {
                    observable.addOnPropertyChangedCallback(s)
                }
            }
            searchToolbar.setFocused(true)
        }
        if ((mDirtyFlags and 0x28L) != 0L) {
            searchToolbar.setClearVisible(flag)
        }
        if ((mDirtyFlags and 0x2AL) != 0L) {
            searchToolbar.setQuery(text)
        }
        if ((0x20L and mDirtyFlags) != 0L) {
            mOldQueryTextListener = mQueryTextListener
        }
        // Runs the included toolbar's own pending bindings after the setters above.
        ViewDataBinding.executeBindingsOn(searchToolbar)
    }

    override fun onFieldChange(field: Int, target: Any?, oldValue: Int): Boolean {
        return when (field) {
            // Field 0 is the toolbar and field 1 is queryText, matching updateRegistration(1, …).
            // The third argument must be 0 for either field to set a bit.
            0 -> (target as SearchFieldBinding).let { onChangeSearchToolbar(target, oldValue); }
            1 -> (target as ObservableField<*>).let { onChangeSearchViewModelQueryText(target, oldValue); }
            else -> false
        }
    }

    private fun onChangeSearchToolbar(target: SearchFieldBinding, oldValue: Int): Boolean {
        if (oldValue != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeSearchViewModelQueryText(target: ObservableField<*>, oldValue: Int): Boolean {
        if (oldValue != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        searchToolbar.let {
            if (it.hasPendingBindings()) {
                return true
            }
        }
        return false
    }


    override fun invalidateAll() {

        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        searchToolbar.invalidateAll()
        requestRebind()
    }


    override fun setSearchViewModel(supplier: SearchViewModel?) {

        mSearchViewModel = supplier
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(160)
        requestRebind()
    }
}
