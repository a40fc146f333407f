/*
 * Shows either an error row or a loading row in the card list, chosen from the state the cell was
 * built with. bind only casts the binding and sets no data.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import cardform.CardListErrorBinding
import cardform.CardListLoadingBinding
import com.dorritor.kr.catalogue.R

// Shows the error layout for STATE_ERROR and the loading layout for any other state.
class StatusCell(val state: Int) : BaseBindingItem<ViewDataBinding>() {
    /**
     * For example, state 0 picks the error layout and state 1 the loading layout.
     */
    override fun getLayout(): Int =
        if (state == STATE_ERROR) R.layout.lib_payment_cell_card_list_error
        else R.layout.lib_payment_view_card_list_loading

    override fun bind(binding: ViewDataBinding, position: Int) {
        if (state == STATE_ERROR) binding as CardListErrorBinding
        else binding as CardListLoadingBinding
    }

    companion object {
        const val STATE_ERROR = 0
    }
}
