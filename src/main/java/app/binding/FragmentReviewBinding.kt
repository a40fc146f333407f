/*
 * Holds the review screen's toolbar and review list plus the ReviewViewModel assigned through
 * viewModel. Assigning a model or constructing the binding sets a one-bit dirty flag and requests
 * a rebind; the rebind only clears the flag, since no view here reads the model.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.review.presentation.ReviewViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binds fragment_review: the toolbar and the review list of ReviewFragment.
 */
class FragmentReviewBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    val reviewList: RecyclerView = root.findViewById(R.id.review_list)

    /**
     * Each assignment, null included, schedules a rebind even though no view depends on the model.
     */
    var viewModel: ReviewViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirtyFlags = 0L

    /**
     * Placed after dirtyFlags so its initializer has already run and the 0x1 from invalidateAll
     * survives.
     */
    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    /**
     * The model is reachable only through the viewModel property; setting it by variable id is
     * refused.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentReviewBinding {
            val root = inflater.inflate(R.layout.fragment_review, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentReviewBinding(root, null)
        }
    }
}
