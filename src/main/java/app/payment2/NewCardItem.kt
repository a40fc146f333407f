/*
 * A Groupie row that shows the add-card cell and binds the shared CardListViewModel into it.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import cardform.CellNewCardBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class NewCardItem(private val viewModel: CardListViewModel) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.lib_payment_cell_new_card

    override fun isSameAs(other: Item<*>): Boolean {
        // Only the class is compared, so any two NewCardItem rows count as the same item.
        return other::class == NewCardItem::class
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as CellNewCardBinding).viewModel = viewModel
    }
}
