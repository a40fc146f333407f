/*
 * Wraps one option row, finding its icon and title by id at construction. Each of title, image and
 * active pushes its value to the views as soon as it is assigned. No binding is deferred, which is
 * why the framework hooks report nothing pending. inflate adds the root to the parent itself, only
 * when asked and a parent is given.
 */
package cardform

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/** Binding of lib_payment_cell_card_option: one row of a card menu, its icon and title. */
class CardOptionBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val optionIcon: ImageView = root.findViewById(R.id.optionIcon)
    val optionTitle: TextView = root.findViewById(R.id.optionTitle)

    var title: String? = null
        set(value) {
            field = value
            // Null is shown as an empty title.
            optionTitle.text = value ?: ""
        }

    var image: Drawable? = null
        set(value) {
            field = value
            // A null drawable clears the icon.
            optionIcon.setImageDrawable(value)
        }

    /** False shows the row dimmed (a limit reached); its tap still goes to the listener. */
    var active: Boolean = true
        set(value) {
            field = value
            // The alpha applies to the whole row, so the icon and title dim together: 1 when
            // active, 0.4 otherwise. The initial true is not pushed, so the row keeps the layout's
            // alpha until the first assignment.
            root.alpha = if (value) 1f else 0.4f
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
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardOptionBinding =
            CardOptionBinding(inflater.inflate(R.layout.lib_payment_cell_card_option, parent, false).also { if (attachToParent) parent?.addView(it) }, null)
    }
}
