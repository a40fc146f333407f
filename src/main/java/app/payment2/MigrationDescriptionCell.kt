/*
 * Binds the migration description layout to the card list view model. Any two
 * MigrationDescriptionCell instances count as the same item, so diffing keeps one in place.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import cardform.MigrationDescriptionBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase

class MigrationDescriptionCell(
    val viewModel: PaymentCardViewModel2,
) : BaseBindingItem<ViewDataBinding>() {
    override fun getLayout(): Int =
        R.layout.lib_payment_cell_migration_description

    override fun isSameAs(other: AdapterItemBase<*>): Boolean =
        other.javaClass == MigrationDescriptionCell::class.java

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Smart-casts binding for the next line, and a different binding class throws
        // ClassCastException.
        binding as MigrationDescriptionBinding
        binding.viewModel = viewModel
    }
}
