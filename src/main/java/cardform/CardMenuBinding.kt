/*
 * Wraps the card menu sheet's layout, giving callers its help text view and menu list, found by id
 * once at construction. Setting helpText writes it straight into the text view. No binding is ever
 * deferred, so the framework hooks report nothing pending and setVariable refuses every variable.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R

/** Binding of lib_payment_card_menu (CardMenuBottomSheet): a help text over the menu list. */
class CardMenuBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val helpTextView: TextView = root.findViewById(R.id.helpTextView)
    val menuList: RecyclerView = root.findViewById(R.id.menuList)

    var helpText: String? = null
        set(value) {
            field = value
            // Null is shown as empty text, and the view is rewritten on every assignment, even of
            // the same value.
            helpTextView.text = value ?: ""
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardMenuBinding {
            val view = inflater.inflate(R.layout.lib_payment_card_menu, parent, false)
            // Attaches only when asked and a parent exists; the inflater itself is always told not
            // to attach.
            if (attachToParent) parent?.addView(view)
            return CardMenuBinding(view, null)
        }
    }
}
