/*
 * Renders one card offered for migration, sends taps on it to the view model and shows its number
 * formatted. Two cells count as the same item only when the card id, brand and number all match.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import app.cardregistration.CardTextFormatter
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import cardform.MigrationCardBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import payment.MigrationCard
import java.util.Locale

class MigrationCardListCell(
    val card: MigrationCard,
    val viewModel: PaymentCardViewModel2,
) : BaseBindingItem<ViewDataBinding>() {

    val enabled: Boolean = true

    override fun getLayout(): Int =
        R.layout.lib_payment_cell_migration_card_list

    override fun isSameAs(other: AdapterItemBase<*>): Boolean =
        other is MigrationCardListCell &&
                other.card.cardId() == card.cardId() &&
                other.card.brand() == card.brand() &&
                other.card.number() == card.number()

    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as MigrationCardBinding
        // provisionMig is read when the row is tapped, not when it is bound.
        binding.root.setOnClickListener { viewModel.onMigrationCardClicked(viewModel.provisionMig, card) }
        binding.card = card
        binding.viewModel = viewModel
        binding.enabled = enabled
        // The number is uppercased with the default locale before formatting, and a null number is
        // passed on as null.
        binding.formatted =
            CardTextFormatter.format(card.number()?.uppercase(Locale.getDefault()))
    }

    companion object {
        private const val VIEW_TYPE: Int = 0
    }
}
