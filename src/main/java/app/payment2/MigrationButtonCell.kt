/*
 * Binds the migration button layout to the card list view model. Diffing treats every
 * MigrationButtonCell as the same item.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import cardform.MigrationButtonBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase

class MigrationButtonCell(
    val viewModel: PaymentCardViewModel2,
) : BaseBindingItem<ViewDataBinding>() {
    override fun getLayout(): Int =
        R.layout.lib_payment_cell_migration_button

    override fun isSameAs(other: AdapterItemBase<*>): Boolean =
        other.javaClass == MigrationButtonCell::class.java

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast smart-casts binding for the next line and throws ClassCastException if the
        // layout yields another binding class.
        binding as MigrationButtonBinding
        binding.viewModel = viewModel
    }
}
