/*
 * Makes the whole failure cell a retry button whose listener, installed on each rebind, calls
 * retryFailing on the view model.
 */
package app.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.review.presentation.ReviewViewModel
import com.dorritor.kr.catalogue.R

/** The failure cell's name in ReviewCellFactory. */
typealias ReviewFailureBinding = CellReviewFailureBinding

/**
 * Binds cell_review_failure: the failure text of the review list; a tap retries the failed load
 * (retryFailing).
 */
class CellReviewFailureBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    var viewModel: ReviewViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirtyFlags = 0L

    init {
        // Registers this binding under the data binding tag so DataBindingUtil can find it from
        // the root, and clears the plain view tag.
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val model = viewModel
        // The listener keeps the model captured here, so a later viewModel change takes effect
        // only after the rebind it triggers; with no model a tap does nothing.
        root.setOnClickListener { model?.retryFailing() }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }
}
