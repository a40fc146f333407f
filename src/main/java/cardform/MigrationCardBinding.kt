/*
 * Exposes the brand and number views of a migration card cell and writes into them directly from
 * property setters, not through a rebind pass. Setting card shows its brand, and setting formatted
 * shows the number text. Setting enabled switches the root's enabled state and dims it. Since no
 * work is deferred, executeBindings does nothing and hasPendingBindings is always false.
 */
package cardform

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.payment2.CardListViewModel
import com.dorritor.kr.catalogue.R
import payment.MigrationCard

/**
 * Binding of lib_payment_cell_migration_card_list: a card on file that can be moved to pay, its
 * brand and its formatted number; a disabled cell is dimmed.
 */
class MigrationCardBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val migrationCardBrand: TextView = root.findViewById(R.id.migrationCardBrand)
    val migrationCardNumber: TextView = root.findViewById(R.id.migrationCardNumber)

    var card: MigrationCard? = null
        set(value) {
            field = value
            // A null card or a null brand shows an empty label.
            migrationCardBrand.text = value?.brand() ?: ""
        }

    var viewModel: CardListViewModel? = null

    var enabled: Boolean = true
        set(value) {
            field = value
            root.isEnabled = value
            // For example, enabled false disables the root and draws it at half opacity, while
            // true restores full opacity.
            root.alpha = if (value) 1.0f else 0.5f
        }

    var formatted: String? = null
        set(value) {
            field = value
            migrationCardNumber.text = value ?: ""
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
}
