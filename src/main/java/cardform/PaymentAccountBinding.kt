package cardform

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_cell_payment_account: one registered payment method of the card list,
 * its icon, label, a badge when it is the default and a divider below it.
 */
class PaymentAccountBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val accountIcon: ImageView = root.findViewById(R.id.accountIcon)
    val accountLabel: TextView = root.findViewById(R.id.accountLabel)
    val defaultBadge: TextView = root.findViewById(R.id.defaultBadge)
    val bottomDivider: View = root.findViewById(R.id.bottomDivider)

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
    }

    /** Shows label and icon; the badge only for the default, the divider only when showBottom. */
    fun show(label: String, iconRes: Int, isDefault: Boolean, showBottom: Boolean) {
        accountLabel.text = label
        accountIcon.setImageResource(iconRes)
        defaultBadge.visibility = if (isDefault) View.VISIBLE else View.GONE
        bottomDivider.visibility = if (showBottom) View.VISIBLE else View.GONE
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
