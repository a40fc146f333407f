package app.payment2

import androidx.databinding.ViewDataBinding
import cardform.CellNewCardBinding
import com.dorritor.kr.catalogue.R

class NewCardItem(private val viewModel: CardListViewModel) : rp.a_2() {
    override fun h(): Int = R.layout.lib_payment_cell_new_card

    /**
     * Only the class is compared, so any other NewCardItem matches whatever view model it holds.
     */
    override fun s(other: qp.g): Boolean {
        return other::class == NewCardItem::class
    }

    /**
     * The binding must be CellNewCardBinding, matching the layout from h().
     */
    override fun w(binding: ViewDataBinding, position: Int) {
        (binding as CellNewCardBinding).viewModel = viewModel
    }
}
