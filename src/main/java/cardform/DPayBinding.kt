/*
 * Shows one payment account cell. Assigning dPay writes its label, or a string resource when the
 * label is null or empty, and isCollapsed hides or shows the details text. A tap passes the
 * current item to the view model's setSelectedCard, and does nothing while either is null. Values
 * reach the views as they are set, so nothing is pending.
 */
package cardform

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.payment2.CardListViewModel
import com.dorritor.kr.catalogue.R
import provision.DPayItem

/**
 * Binding of lib_payment_cell_dpay_list: the d払い account's label, and its details unless the
 * cell is collapsed. A tap selects the account.
 */
class DPayBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val dPayLabel: TextView = root.findViewById(R.id.dPayLabel)
    val dPayDetails: TextView = root.findViewById(R.id.dPayDetails)

    var dPay: DPayItem? = null
        set(value) {
            field = value
            val label = value?.label
            if (!label.isNullOrEmpty()) dPayLabel.text = label else dPayLabel.setText(R.string.text_d_pay)
        }

    var viewModel: CardListViewModel? = null

    var isCollapsed: Boolean = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so collapsed details take no space. The default true is
            // not pushed, so the layout's own visibility holds until the first assignment.
            dPayDetails.visibility = if (value) View.GONE else View.VISIBLE
        }

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        root.setOnClickListener {
            val item = dPay
            if (item != null) viewModel?.setSelectedCard(item)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
