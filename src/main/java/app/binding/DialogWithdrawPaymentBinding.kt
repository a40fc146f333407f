/*
 * Looks up the two buttons once and keeps a single dirty bit. invalidateAll sets the bit from the
 * constructor and executeBindings clears it, so hasPendingBindings is true only until the first
 * pass. With no variables, the pass binds nothing.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binds dialog_withdraw_payment: no variables, just the log-out and close buttons of the
 * withdrawal dialog.
 */
class DialogWithdrawPaymentBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val logoutButton: Button = root.findViewById(R.id.logout_button)

    val closeButton: Button = root.findViewById(R.id.close_button)

    // 0x1 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    /**
     * Returns false for every id, because there is no variable to set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogWithdrawPaymentBinding =
            DialogWithdrawPaymentBinding(inflater.inflate(R.layout.dialog_withdraw_payment, null, false), null)
    }
}
