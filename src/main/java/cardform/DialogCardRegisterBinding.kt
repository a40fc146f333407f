/*
 * Wraps the add-payment-method sheet's layout, exposing its option list, found by id once at
 * construction. There are no variables, so every framework hook reports nothing to bind. inflate
 * creates the view unattached, then adds the root to the parent itself when asked, doing nothing
 * if the parent is null.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R

/** Binding of dialog_card_register (CardRegisterSheet): the list of payment methods to add. */
class DialogCardRegisterBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val optionList: RecyclerView = root.findViewById(R.id.optionList)

    init {
        root.setTag(R.id.dataBinding, this)
        // After this the dataBinding key holds the root's only tag.
        root.tag = null
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCardRegisterBinding =
            DialogCardRegisterBinding(inflater.inflate(R.layout.dialog_card_register, parent, false).also { if (attachToParent) parent?.addView(it) }, null)
    }
}
