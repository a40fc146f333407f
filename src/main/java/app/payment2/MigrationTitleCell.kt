/*
 * Binds the migration title layout to the card list view model. Diffing matches every
 * MigrationTitleCell to any other by class alone.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import cardform.MigrationTitleBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase

class MigrationTitleCell(
    val viewModel: PaymentCardViewModel2,
) : BaseBindingItem<ViewDataBinding>() {
    override fun getLayout(): Int =
        R.layout.lib_payment_cell_migration_title

    override fun isSameAs(other: AdapterItemBase<*>): Boolean =
        other.javaClass == MigrationTitleCell::class.java

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast narrows binding for the next line and throws if the layout's binding class
        // differs.
        binding as MigrationTitleBinding
        binding.viewModel = viewModel
    }
}
