/*
 * Binds one keyword suggestion row: the entry's title is shown with the part matching the search
 * highlighted, and a tap sends the entry to the search view model. setItem sets bit 1, setDetail
 * bit 2 and invalidateAll bit 4. Any of these recomputes the highlight, and only bit 4 attaches
 * the click listener.
 */
package app.binding

import textbinding.BindingAdapters
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.filter.section.KeywordSuggestionModel
import app.filter.ui.SearchViewModel2
import app.callback.ClickHandler
import com.dorritor.kr.catalogue.R

class SuggestionItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemTextBinding(component, view, bindings[1] as TextView), ClickHandler.Listener {
    /**
     * Starts at -1, but the invalidateAll in init replaces it with 4.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout
    val mClickListener: ClickHandler

    /**
     * Variables are dispatched by runtime type, not by id. variableId is ignored, and a null
     * variable is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variable) {
            is KeywordSuggestionModel.FeatureEntry -> setItem(variable)
            is SearchViewModel2 -> setDetail(variable)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        val detail = this.detail
        var highlightMatch: SpannableString? = null
        // Mask 7 matches every bit. A missing item or title is highlighted as an empty string, and
        // a missing detail passes null to setHighlightedText.
        if (dirtyFlags and 7L != 0L) {
            highlightMatch = detail?.highlightMatch(item?.title.orEmpty())
        }
        if (dirtyFlags and 4L != 0L) {
            rootLayout.setOnClickListener(mClickListener)
        }
        if (dirtyFlags and 7L != 0L) {
            BindingAdapters.setHighlightedText(this.text, highlightMatch)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }
        this.requestRebind()
    }

    /**
     * The entry goes out only when a detail is set, and it is sent exactly as currently bound.
     */
    override fun onClick(view: View, clickItem: Int) {
        val item = this.item
        val detail = this.detail
        if (detail != null) {
            detail.featureSelections.onNext(item)
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(model: KeywordSuggestionModel.FeatureEntry?) {
        this.item = model
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.notifyPropertyChanged(142)
        this.requestRebind()
    }

    override fun setDetail(searchViewModel: SearchViewModel2?) {
        this.detail = searchViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        this.notifyPropertyChanged(156)
        this.requestRebind()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
        bindingComponent,
        view,
        2,
        null as ViewDataBinding.IncludedLayouts?,
        null as SparseIntArray?
    )) {
    }

    init {
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.text.tag = null
        view.setTag(R.id.dataBinding, this)
        // Click id 1 is not inspected by onClick.
        this.mClickListener = ClickHandler(this, 1)
        invalidateAll()
    }
}
