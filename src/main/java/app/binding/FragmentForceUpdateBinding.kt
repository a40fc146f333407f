/*
 * Binds the force update screen to three observable fields of ForceUpdateViewModel through one
 * field callback. Setting viewModel moves that callback from the old model to the new one and
 * requests a rebind. A window attach listener adds the callback again on attach and removes it on
 * detach. executeBindings clears every flag and copies subtitleState, queryState and submitEnabled
 * into the message, the member id and the button, whichever bit was set. The guideline properties
 * move their guidelines at once, outside the rebind cycle.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.update.ForceUpdateViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binds fragment_force_update to ForceUpdateViewModel: the update message (`messageView`, from
 * subtitleState), the member id (from queryState), the update button (enabled with submitEnabled),
 * the brightness countdown `progressBar`, and the popup's side guidelines, placed by
 * [guidelineStart] and [guidelineEnd] in pixels.
 */
class FragmentForceUpdateBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val messageView: TextView = root.findViewById(R.id.messageView)
    val memberIdView: TextView = root.findViewById(R.id.memberIdView)
    val updateButton: Button = root.findViewById(R.id.updateButton)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    private val startGuideline: Guideline = root.findViewById(R.id.guidelineStart)
    private val endGuideline: Guideline = root.findViewById(R.id.guidelineEnd)

    var guidelineStart: Int = 0
        set(value) {
            field = value
            // The value is an offset in pixels from the start edge; for example, 48 places the
            // guideline 48 px in.
            startGuideline.setGuidelineBegin(value)
        }

    var guidelineEnd: Int = 0
        set(value) {
            field = value
            // Measured from the end edge, so guidelineStart = 48 and guidelineEnd = 48 leave equal
            // margins on both sides.
            endGuideline.setGuidelineEnd(value)
        }

    private val fieldCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Locks on the binding rather than on the callback object, so it shares the lock that
            // executeBindings and invalidateAll use.
            synchronized(this@FragmentForceUpdateBinding) { dirtyFlags = dirtyFlags or 0x1L }
            requestRebind()
        }
    }

    /**
     * This is the nullable store behind viewModel. The click listener, the attach listener and
     * executeBindings read it directly, so they do nothing before a model is set, while the public
     * getter throws IllegalStateException.
     */
    private var boundViewModel: ForceUpdateViewModel? = null

    /** The bound view model; read it only after one has been set. */
    var viewModel: ForceUpdateViewModel
        get() = checkNotNull(boundViewModel)
        set(value) {
            // The old model is detached first, so its later changes no longer rebind this view.
            boundViewModel?.let { old ->
                old.subtitleState.removeOnPropertyChangedCallback(fieldCallback)
                old.queryState.removeOnPropertyChangedCallback(fieldCallback)
                old.submitEnabled.removeOnPropertyChangedCallback(fieldCallback)
            }
            boundViewModel = value
            value.subtitleState.addOnPropertyChangedCallback(fieldCallback)
            value.queryState.addOnPropertyChangedCallback(fieldCallback)
            value.submitEnabled.addOnPropertyChangedCallback(fieldCallback)
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            requestRebind()
        }

    // 0x1 view model or one of its fields, 0x2 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // The layout's click binding: the update button opens the Play Store through the model.
        updateButton.setOnClickListener { boundViewModel?.onUpdateClicked() }
        // Field callbacks follow the root view's window attachment so a detached view is not kept or rebound.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Re-registers the callback and forces a rebind, so field changes made while the view
            // was detached are picked up when it returns.
            override fun onViewAttachedToWindow(v: View) {
                boundViewModel?.let { model ->
                    model.subtitleState.addOnPropertyChangedCallback(fieldCallback)
                    model.queryState.addOnPropertyChangedCallback(fieldCallback)
                    model.submitEnabled.addOnPropertyChangedCallback(fieldCallback)
                    synchronized(this@FragmentForceUpdateBinding) { dirtyFlags = dirtyFlags or 0x1L }
                    requestRebind()
                }
            }

            // Removing the callback on detach stops the model's fields from holding this binding
            // and its views.
            override fun onViewDetachedFromWindow(v: View) {
                boundViewModel?.let { model ->
                    model.subtitleState.removeOnPropertyChangedCallback(fieldCallback)
                    model.queryState.removeOnPropertyChangedCallback(fieldCallback)
                    model.submitEnabled.removeOnPropertyChangedCallback(fieldCallback)
                }
            }
        })
        // Sets bit 0x2 so the first pass runs; with no model yet, that pass only clears the flags.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Null and other types return false, so the view model cannot be cleared through
        // setVariable.
        if (variable is ForceUpdateViewModel) {
            viewModel = variable
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // The flags are cleared before the model check, so with no model the pass ends without
        // touching the views.
        val model = boundViewModel ?: return
        messageView.text = model.subtitleState.get()
        memberIdView.text = model.queryState.get()
        // The button's enabled state is reapplied on every pass, so it turns on as soon as
        // submitEnabled does and a rebind runs.
        updateButton.isEnabled = model.submitEnabled.get()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentForceUpdateBinding {
            // The view is inflated detached and then added by hand, so root is the inflated view
            // even when attachToParent is true.
            val root = inflater.inflate(R.layout.fragment_force_update, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentForceUpdateBinding(root, null)
        }
    }
}
