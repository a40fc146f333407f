/*
 * Keeps the screen lock switch of the card settings screen in step with the view model's
 * isAuthRequired flag. Setting viewModel, or any change of that flag, marks the binding dirty and
 * asks for a rebind. executeBindings then copies the flag into the switch. The flag callback is
 * held only while the root is attached to a window: it is added on attach or when a model is set
 * while attached, and removed on detach or when the model is replaced. Every access to dirtyFlags
 * locks on the binding itself.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.payment2.PaymentViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of fragment_card_setting (CardSettingFragment): the "ask for screen lock" switch, shown
 * from the view model's isAuthRequired, and the row that opens the withdrawal screen.
 */
class FragmentCardSettingBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val authSwitch: SwitchCompat = root.findViewById(R.id.authSwitch)
    val withdrawButton: TextView = root.findViewById(R.id.withdrawButton)

    /**
     * Runs for every property change of isAuthRequired, whatever propertyId it carries, so each
     * change leads to a rebind of the switch.
     */
    private val fieldCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Locks on the outer binding rather than on this callback object, so it shares the
            // monitor of the other dirtyFlags writes.
            synchronized(this@FragmentCardSettingBinding) { dirtyFlags = dirtyFlags or 0x1L }
            requestRebind()
        }
    }

    private var boundViewModel: PaymentViewModel? = null

    /** The bound view model; read it only after one has been set. */
    var viewModel: PaymentViewModel
        get() = checkNotNull(boundViewModel)
        set(value) {
            // The previous model's flag is unhooked first, so a replaced model no longer triggers
            // rebinds of this view.
            boundViewModel?.isAuthRequired?.removeOnPropertyChangedCallback(fieldCallback)
            boundViewModel = value
            // While the root is detached, adding the callback is left to onViewAttachedToWindow.
            if (root.isAttachedToWindow) value.isAuthRequired.addOnPropertyChangedCallback(fieldCallback)
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            requestRebind()
        }

    // 0x1 view model or its field, 0x2 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                boundViewModel?.isAuthRequired?.addOnPropertyChangedCallback(fieldCallback)
                synchronized(this@FragmentCardSettingBinding) { dirtyFlags = dirtyFlags or 0x1L }
                requestRebind()
            }

            override fun onViewDetachedFromWindow(v: View) {
                boundViewModel?.isAuthRequired?.removeOnPropertyChangedCallback(fieldCallback)
            }
        })
        invalidateAll()
    }

    /**
     * variableId is not checked: any PaymentViewModel is taken, and anything else returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variable is PaymentViewModel) {
            viewModel = variable
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // The flags are cleared before this check, so with no model a pending rebind is dropped
        // and the switch keeps its state.
        val model = boundViewModel ?: return
        authSwitch.isChecked = model.isAuthRequired.get()
    }

    override fun invalidateAll() {
        // The flags are replaced rather than or-ed; executeBindings treats 0x1 and 0x2 alike.
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCardSettingBinding {
            val root = inflater.inflate(R.layout.fragment_card_setting, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentCardSettingBinding(root, null)
        }
    }
}
