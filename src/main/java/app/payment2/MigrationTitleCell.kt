package app.payment2

import androidx.databinding.ViewDataBinding
import bindingitem.BaseBindingItem
import cardform.MigrationTitleBinding
import com.dorritor.kr.catalogue.R
import listitem.AdapterItemBase

class MigrationTitleCell(
    val viewModel: PaymentCardViewModel2,
) : BaseBindingItem<ViewDataBinding>() {
    override fun getLayoutId(): Int =
        R.layout.lib_payment_cell_migration_title

    /**
     * Matches on exact class, so any two title cells count as the same type.
     */
    override fun isSameType(other: AdapterItemBase): Boolean =
        other.javaClass == MigrationTitleCell::class.java

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Throws ClassCastException if the layout does not inflate MigrationTitleBinding.
        binding as MigrationTitleBinding
        binding.viewModel = viewModel
    }
}
